/*
 * Collects free-text feedback and submits it through UserViewModel.userFeedback. Whitespace-only
 * input is refused with a toast before any request is made, and the screen closes only when the
 * response reports success.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityUserFeedbackBinding;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;

public class UserFeedbackActivity extends BaseActivity<ActivityUserFeedbackBinding> {

    private UserViewModel userViewModel;

    @Override
    protected ActivityUserFeedbackBinding onCreateBinding() {
        return ActivityUserFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        userViewModel = getViewModel(UserViewModel.class);
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String feedback = binding.eFeedback.getText().toString();
                // The trimmed length is checked, so input of only spaces or newlines counts as
                // empty.
                if (feedback.trim().length() == 0) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                userViewModel.userFeedback(feedback, new DefaultCallBack<String>(UserFeedbackActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The base callback's handling runs first, and then this override decides
                        // whether to leave.
                        super.onResponse(response);
                        // On failure the activity stays open, keeping the typed text so the user
                        // can send it again.
                        if(response.isSucceed()){
                            UserFeedbackActivity.this.finish();
                        }
                    }
                });


            }
        });
    }


}
