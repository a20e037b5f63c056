/*
 * Lets the user write an article, pick a publishable category, and then either publish it to the
 * server or keep it as a local draft through CGXArticleViewModel. An optional Long extra under
 * KEY_ARTICLE_PUBLISH names a stored draft, and that draft's title and content prefill the
 * editors. initGradeCategory runs before the picker can be opened, because it fills the name list
 * and both name/id maps that the picker and the default selection read. The toolbar menu checks
 * the input and shows a dialog whose two buttons save a draft or publish; publishing edits the
 * server copy when the draft carries an article id. Back navigation offers to save unsaved text.
 */
package com.dalsavel.app.ui.article;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityArticlePublishBinding;
import com.dalsavel.app.entity.CGXArticle;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.entity.SubCategory;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.user.self.CGXArticleViewModel;
import com.dalsavel.app.ui.user.self.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticlePublishActivity extends BaseActivity<ActivityArticlePublishBinding> {

    private ArticlePublishViewModel viewModel;
    private SelfViewModel selfViewModel;
    /**
     * Maps each category name to its id string, for publishable subcategories only; if two
     * subcategories share a name, the later id wins.
     */
    private final Map<String, String> cat_id_map = new HashMap<>();
    /**
     * Reverse of cat_id_map, used to show the name for the user's default category id.
     */
    private final Map<String, String> id_cat_map = new HashMap<>();
    private UserViewModel userViewModel;
    /**
     * Publishable category names in the order they were found; a picker row index reads this list
     * directly.
     */
    private final List<String> list = new ArrayList<>();
    /**
     * Selected category id as a string; it stays null until a default is found or the picker is
     * used, and publishing is refused while it is null.
     */
    private String currentCatId;
    /**
     * Local draft being edited; it is null for a new article until the first save, and after that
     * the same object is updated.
     */
    private CGXArticle cgx;
    private CGXArticleViewModel cgxArticleViewModel;
    public final static String KEY_ARTICLE_PUBLISH = "article_publish_key";
    /**
     * Draft id from the launching intent, or null when the activity starts a new article.
     */
    private Long cgxId;

    @Override
    protected ActivityArticlePublishBinding onCreateBinding() {
        return ActivityArticlePublishBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getIntent().getExtras() != null) {
            // The cast expects the extra to have been put as a Long; a missing key yields null,
            // which is handled as a new article.
            cgxId = (Long) getIntent().getExtras().get(KEY_ARTICLE_PUBLISH);
        }
        viewModel = getViewModel(ArticlePublishViewModel.class);
        cgxArticleViewModel = getViewModel(CGXArticleViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);
        selfViewModel = getViewModel(SelfViewModel.class);
        if (cgxId != null) {
            cgx = cgxArticleViewModel.getById(cgxId);
            binding.eArticleTitle.setText(cgx.getTitle());
            binding.eArticleContent.setText(cgx.getContent());
        }
        initGradeCategory();
        binding.toolBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View menu = binding.toolBar.findViewById(R.id.tv_menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and content are captured here, so the publish calls send the text as it
                // was when the menu was tapped, while the draft button reads the editors again.
                String title = binding.eArticleTitle.getText().toString();
                String content = binding.eArticleContent.getText().toString();
                // A title or content made only of whitespace is rejected before any dialog
                // appears.
                if (title.trim().length() == 0 || content.trim().length() == 0) {
                    ToastUtils.showShort("标题或内容不能为空");
                    return;
                }
                if (currentCatId == null) {
                    ToastUtils.showShort("请选择类别");
                    return;
                }
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ArticlePublishActivity.this);
                sweetAlertDialog.setContentText("<font color=\"#ff0000\">友情提醒：即日起，如果投稿作文是抄袭、转载、拼凑、多平台投稿的内容，一律锁定账号禁止投稿，永不解封。请大家珍惜自己会员账号。</font>");
                // The cancel button saves a local draft and closes; a new CGXArticle is created on
                // the first save and reused afterwards. Only the title and content are stored, not
                // the chosen category.
                sweetAlertDialog.setCancelText("保存草稿").setConfirmText("发布").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (cgx == null) {
                            cgx = new CGXArticle();
                        }
                        cgx.setTitle(binding.eArticleTitle.getText().toString());
                        cgx.setContent(binding.eArticleContent.getText().toString());
                        cgxArticleViewModel.saveOrUpdate(cgx);
                        finish();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        //如果文章本来存在，更新文章
                        if (cgxId != null && cgx.getArticleId() != null) {
                            // Edit path, taken only when the activity was launched with a draft
                            // that already has a server article id; the server copy is updated
                            // under the chosen category.
                            viewModel.publishEdit(cgx.getArticleId(), currentCatId, title, content, new DefaultCallBack<String>(ArticlePublishActivity.this) {
                                @Override
                                public void onResponse(SimpleResponse<String, String> response) {
                                    super.onResponse(response);
                                    if (response.isSucceed()) {
                                        //删除本地草稿
                                        cgxArticleViewModel.deleteById(cgx.getArticleId());
                                        ToastUtils.showShort("发布成功");
                                        finish();
                                    }
                                }
                            });
                            //没有文章或者文章id不存在
                        } else {
                            // New-article path; super runs DefaultCallBack's own handling first,
                            // and the screen closes only on success, so on failure the text stays
                            // in the editors.
                            viewModel.publish(title, content, currentCatId, new DefaultCallBack<String>(ArticlePublishActivity.this) {
                                @Override
                                public void onResponse(SimpleResponse<String, String> response) {
                                    super.onResponse(response);
                                    if (response.isSucceed()) {
                                        ToastUtils.showShort("发布成功");
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                }).show();
            }
        });
        binding.eArticleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts only characters in the range U+4E00 to U+9FA5, one char at a time; Latin
                // letters, digits, spaces and punctuation are not counted. Example: "ab中文!" gives
                // 2.
                int number = 0;
                for (int i = 0; i < s.length(); i++) {
                    String hz = Character.toString(s.charAt(i));
                    if (hz.matches("^[\u4e00-\u9fa5]{1}$")) {
                        number++;
                    }
                }
                binding.txWordNum.setText(number + " 字");
            }
        });

        binding.btnCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGrade();
            }
        });
    }

    /**
     * Builds list, cat_id_map and id_cat_map from the subcategories of every category, skipping
     * those where getCan_publish() is false, then preselects the user's grade as the category.
     */
    private void initGradeCategory() {
        List<Category> gradeList = userViewModel.getCategory();
        for (Category category : gradeList) {
            for (SubCategory subCategory : category.getLists()) {
                if (!subCategory.getCan_publish()) {
                    continue;
                }
                list.add(subCategory.getCatname());
                cat_id_map.put(subCategory.getCatname(), subCategory.getId() + "");
                id_cat_map.put(subCategory.getId() + "", subCategory.getCatname());
            }

        }

        User user = selfViewModel.getUser();
        if (user != null && user.getGrade() != null) {
            // The user's grade is used as a category id; if it is not a publishable id, id_cat_map
            // returns null and the button shows no name, but currentCatId stays set.
            currentCatId = user.getGrade() + "";
            binding.btnCategory.setText(id_cat_map.get(currentCatId));
        }
    }

    /**
     * Hides the keyboard so it does not cover the picker, then opens a single-column picker over
     * list that starts at the first row whatever is currently selected.
     */
    private void setGrade() {

        KeyboardUtils.hideSoftInput(this);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the row index into list; for example, row 2 gives list.get(2), and
                // its id comes from cat_id_map.
                currentCatId = cat_id_map.get(list.get(options1));
                binding.btnCategory.setText((list.get(options1)));
            }
        }).setTitleText("年级选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).isDialog(false).setSelectOptions(0).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    public void onBackPressed() {
        onBackSave();
    }

    /**
     * Closes at once when the title or content is blank (nothing is saved) or when both match the
     * loaded draft's text; otherwise it asks whether to save.
     */
    private void onBackSave() {
        String title = binding.eArticleTitle.getText().toString();
        String content = binding.eArticleContent.getText().toString();
        if (title.trim().length() == 0 || content.trim().length() == 0) {
            finish();
            return;
        }
        if (cgx != null && title.equals(cgx.getTitle()) && content.equals(cgx.getContent())) {
            finish();
            return;
        }
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("是否用保存草稿\u8459?");
        // Confirm saves the editors' current text as a draft, the same way the publish dialog's
        // cancel button does; cancel closes without saving.
        sweetAlertDialog.setCancelText("否").setConfirmText("是").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (cgx == null) {
                    cgx = new CGXArticle();
                }
                cgx.setTitle(binding.eArticleTitle.getText().toString());
                cgx.setContent(binding.eArticleContent.getText().toString());
                cgxArticleViewModel.saveOrUpdate(cgx);
                finish();
            }
        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        }).show();
    }
}
