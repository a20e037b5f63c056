/*
 * Opens a bottom sheet with one text box and the keyboard up, then asks the view model to send the
 * article to the typed address. The input is trimmed and checked against the platform e-mail
 * pattern first; an invalid address only shows a toast and leaves the sheet open. The sheet closes
 * only after a successful response.
 */
package com.dalsavel.app.widgets;

import android.app.Activity;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ViewBottomEmailBinding;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.article.ArticleDetailViewModel;

/**
 * Bottom input (view_bottom_email) for the e-mail address the article is sent to (ArticleDetailViewModel.copyDown).
 */
public class EmailWidget {

    private final Activity activity;
    private final ArticleDetailViewModel viewModel;

    public EmailWidget(Activity activity, ArticleDetailViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public void showEmailView() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        ViewBottomEmailBinding binding = ViewBottomEmailBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // STATE_VISIBLE shows the keyboard with the sheet, and ADJUST_RESIZE keeps the field above
        // it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail field is bound under the name commentContent.
                String email = binding.commentContent.getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ToastUtils.showShort("请输入正确的邮箱");
                    return;
                }
                viewModel.copyDown(email, new DefaultCallBack<String>(activity) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // super runs the shared response handling before the success branch.
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            dialog.dismiss();
                            ToastUtils.showShort("已发送到邮箱");
                        }
                    }
                });
            }
        });
        dialog.show();
        // Focus is requested after show so the keyboard attaches to the field.
        binding.commentContent.requestFocus();
    }
}
