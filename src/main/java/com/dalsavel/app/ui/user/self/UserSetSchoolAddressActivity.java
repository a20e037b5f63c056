/*
 * Edits the user's school address. The field is filled from SelfViewModel.user, which onResume
 * reloads through initUserData. Confirm rejects text that is blank after trimming; otherwise it
 * sends a one-entry map under "school_address" through UserViewModel.userInfoEdit. On a successful
 * response the cached User is updated in place and the screen finishes. onPause then passes that
 * User to selfViewModel.setUser.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityUserSetSchoolAddressBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;

import java.util.HashMap;
import java.util.Map;

public class UserSetSchoolAddressActivity extends BaseActivity<ActivityUserSetSchoolAddressBinding> {
    private SelfViewModel selfViewModel;
    private UserViewModel userViewModel;

    @Override
    protected ActivityUserSetSchoolAddressBinding onCreateBinding() {
        return ActivityUserSetSchoolAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        selfViewModel = getViewModel(SelfViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);

        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null school address is shown as empty text. Every emission, including the one
                // after the reload in onResume, overwrites the field.
                binding.eSchoolAddress.setText(user.getSchool_address() == null ? "" : user.getSchool_address());
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String schoolAddr = binding.eSchoolAddress.getText().toString();
                // Input such as "   " counts as empty; accepted text is sent without trimming.
                if (schoolAddr.trim().length() == 0) {
                    ToastUtils.showShort("请输入学校地址");
                    return;
                }
                // The map holds only school_address, so the same userInfoEdit call used for other
                // fields changes just this one here.
                Map<String, String> map = new HashMap<>();
                map.put("school_address", schoolAddr);
                userViewModel.userInfoEdit(map, new DefaultCallBack<String>(UserSetSchoolAddressActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            // The cached User is changed in place; no new value is posted, so
                            // observers only see it after the onPause call to setUser.
                            selfViewModel.user.getValue().setSchool_address(schoolAddr);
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
        // Runs on every pause, including the one caused by finish() after a successful save.
        selfViewModel.setUser(selfViewModel.user.getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user each time the screen resumes, which in turn refills the address field
        // through the observer above.
        selfViewModel.initUserData();
    }
}
