/*
 * Edits three push-notification switches (like, comment, follow) for the current user. The
 * switches mirror SelfViewModel.user each time it emits, and onResume calls initUserData, which
 * feeds that value. On confirm, all three states are sent together through
 * UserViewModel.userInfoEdit as "1" or "0" strings. Only a successful response copies the switch
 * states into the cached User, posts it back, shows a toast and closes the screen.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityPushSettingBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;

import java.util.HashMap;
import java.util.Map;

public class UserPushSettingActivity extends BaseActivity<ActivityPushSettingBinding> {
    private SelfViewModel selfViewModel;
    private UserViewModel userViewModel;

    @Override
    protected ActivityPushSettingBinding onCreateBinding() {
        return ActivityPushSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        selfViewModel = getViewModel(SelfViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);
        initView();
    }

    private void initView() {
        // Each emission replaces the switch states with the stored flags, including an emission
        // that follows the reload in onResume.
        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                binding.likeSwitch.setChecked(user.getIs_push_like());
                binding.commentSwitch.setChecked(user.getIs_push_comment());
                binding.followSwitch.setChecked(user.getIs_push_follow());
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three flags are sent on every save, not just the ones that changed; for
                // example, like on and the other two off gives is_push_like "1", is_push_comment
                // "0" and is_push_follow "0".
                Map<String, String> map = new HashMap<>();
                map.put("is_push_follow", binding.followSwitch.isChecked() ? "1" : "0");
                map.put("is_push_comment", binding.commentSwitch.isChecked() ? "1" : "0");
                map.put("is_push_like", binding.likeSwitch.isChecked() ? "1" : "0");
                userViewModel.userInfoEdit(map, new DefaultCallBack<String>(UserPushSettingActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // DefaultCallBack's own response handling runs before the success check; a
                        // failed response leaves the cached User and the screen unchanged.
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            User value = selfViewModel.user.getValue();
                            value.setIs_push_follow(binding.followSwitch.isChecked());
                            value.setIs_push_like(binding.likeSwitch.isChecked());
                            value.setIs_push_comment(binding.commentSwitch.isChecked());
                            // Posting the edited User back through the LiveData lets every
                            // observer of selfViewModel.user see the new flags.
                            selfViewModel.user.postValue(value);
                            ToastUtils.showShort("保存成功");
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        selfViewModel.initUserData();
    }
}
