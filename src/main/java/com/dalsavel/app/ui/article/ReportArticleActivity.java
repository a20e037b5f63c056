/*
 * Lets the user report an article. The article id comes as a String extra under REPORT_ARTICLE_ID,
 * a picker chooses one of four report types, and the toolbar menu sends the type, reason and id
 * through ArticleDetailViewModel.articleReport, closing the screen only on success.
 */
package com.dalsavel.app.ui.article;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityArticleReportBinding;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportArticleActivity extends BaseActivity<ActivityArticleReportBinding> {
    public final static String REPORT_ARTICLE_ID = "report_article_id";
    private ArticleDetailViewModel detailViewModel;
    /**
     * Insertion order matters here: the picker rows are built from values() in this order, so row
     * i maps to key i+1.
     */
    private Map<String, String> typeMap = new LinkedHashMap<String, String>() {{
        put("1", "恶意抄袭");
        put("2", "垃圾广告");
        put("3", "违法违规");
        put("4", "其他");
    }};
    /**
     * The typeMap key chosen in the picker, as a string; it is null until a choice is made.
     */
    private String reportType = null;
    private String articleId = null;

    @Override
    protected ActivityArticleReportBinding onCreateBinding() {
        return ActivityArticleReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        articleId = (String) getIntent().getExtras().getSerializable(REPORT_ARTICLE_ID);
        detailViewModel = getViewModel(ArticleDetailViewModel.class);
        binding.selectReportType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType();
            }
        });
        View menu = binding.toolBar.findViewById(R.id.tv_menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks the type before the reason, so only the first missing input is reported; a reason
     * made only of whitespace counts as empty.
     */
    private void submit() {
        String reason = binding.inputReportContent.getText().toString();
        if (reportType == null) {
            ToastUtils.showShort("请选择类型");
            return;
        }
        if (reason.trim().length() == 0) {
            ToastUtils.showShort("请输入举报内容");
            return;
        }
        detailViewModel.articleReport(articleId, reportType, reason, new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    ToastUtils.showShort("举报成功");
                    finish();
                }
            }
        });
    }

    private void selectType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: choosing the third row gives options1 = 2, so reportType is "3" and the
                // button shows that key's label.
                reportType = (options1 + 1) + "";
                binding.selectReportType.setText(typeMap.get(reportType));
            }
        }).setTitleText("举报类型").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).isDialog(false).setSelectOptions(0).build();
        // Because setSelectOptions(0) is used above, the picker always opens on the first type,
        // not on the current choice.
        pvOptions.setPicker(new ArrayList<>(typeMap.values()));
        pvOptions.show();
    }
}
