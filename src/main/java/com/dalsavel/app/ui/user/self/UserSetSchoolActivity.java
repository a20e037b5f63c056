/*
 * Edits the user's school name. The field is filled from SelfViewModel.user, which onResume
 * reloads through initUserData. Unlike the nickname and signature screens, the value goes through
 * the general UserViewModel.userInfoEdit call as a one-entry map under the key "school". On
 * success the cached User is updated in place and the screen finishes, and onPause passes that
 * User to selfViewModel.setUser.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityUserSetSchoolBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;

import java.util.HashMap;
import java.util.Map;

public class UserSetSchoolActivity extends BaseActivity<ActivityUserSetSchoolBinding> {
    private UserViewModel userViewModel;
    private SelfViewModel selfViewModel;

    @Override
    protected ActivityUserSetSchoolBinding onCreateBinding() {
        return ActivityUserSetSchoolBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        selfViewModel = getViewModel(SelfViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);

        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null school is shown as empty text. Every emission overwrites the field.
                binding.eSchool.setText(user.getSchool() == null ? "" : user.getSchool());
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String school = binding.eSchool.getText().toString();
                // Whitespace-only input is rejected, but accepted text is sent untrimmed.
                if (school.trim().length() == 0) {
                    ToastUtils.showShort("请输入学校");
                    return;
                }
                // Only the school entry is put in the map, so this request carries no other
                // profile fields.
                Map<String, String> map = new HashMap<>();
                map.put("school", school);
                userViewModel.userInfoEdit(map, new DefaultCallBack<String>(UserSetSchoolActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            // Changed in place with no new LiveData value; onPause passes the
                            // object to setUser once finish() pauses the screen.
                            selfViewModel.user.getValue().setSchool(school);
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
        // Runs on every pause, whether or not a save happened.
        selfViewModel.setUser(selfViewModel.user.getValue());

    }

    @Override
    protected void onResume() {
        super.onResume();
        selfViewModel.initUserData();
    }
}
