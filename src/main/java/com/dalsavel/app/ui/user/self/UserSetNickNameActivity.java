/*
 * Edits the user's nickname. The field is filled from the first value SelfViewModel.user emits,
 * and then the observer removes itself. Confirm rejects text that is blank after trimming;
 * otherwise it sends the text through UserViewModel.editNickName. On success it sets the nickname
 * on the cached User in place and finishes. onPause passes that User to selfViewModel.setUser, and
 * onResume calls initUserData.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityUserSetNicknameBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;

public class UserSetNickNameActivity extends BaseActivity<ActivityUserSetNicknameBinding> {
    private SelfViewModel selfViewModel;
    private UserViewModel userViewModel;

    @Override
    protected ActivityUserSetNicknameBinding onCreateBinding() {
        return ActivityUserSetNicknameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {

        selfViewModel = getViewModel(SelfViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);

        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null nickname is shown as empty text.
                binding.eNickname.setText(user.getNickname() == null ? "" : user.getNickname());
                // The observer removes itself after its first value, so the field is filled only
                // once; later emissions, such as those after the reload in onResume, do not
                // overwrite what the user is typing.
                selfViewModel.user.removeObserver(this);
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String name = binding.eNickname.getText().toString();
                // Whitespace-only names are rejected, but accepted names are sent untrimmed.
                if (name.trim().length() == 0) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                userViewModel.editNickName(name, new DefaultCallBack<String>(UserSetNickNameActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            // Changed in place without posting a new value; the onPause that
                            // follows finish() hands the object to setUser.
                            selfViewModel.user.getValue().setNickname(name);
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the possibly edited User is passed to setUser each time the
        // screen is left.
        selfViewModel.setUser(selfViewModel.user.getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        selfViewModel.initUserData();
    }

}
