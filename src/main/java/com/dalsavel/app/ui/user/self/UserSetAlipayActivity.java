/*
 * Edits the Alipay name and account kept on the user. Both fields are filled from
 * SelfViewModel.user, which onResume reloads through initUserData. Confirm rejects the input if
 * either field is blank after trimming; otherwise it sends both values through
 * UserViewModel.setAlipay. On success it writes them into the cached User in place and finishes.
 * onPause then passes that User to selfViewModel.setUser.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityUserSetAlipayBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;

public class UserSetAlipayActivity extends BaseActivity<ActivityUserSetAlipayBinding> {

    private SelfViewModel selfViewModel;
    private UserViewModel userViewModel;

    @Override
    protected ActivityUserSetAlipayBinding onCreateBinding() {
        return ActivityUserSetAlipayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        selfViewModel = getViewModel(SelfViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);

        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Null fields are shown as empty text rather than the word "null".
                binding.eAlipayName.setText(user.getAlipay_name() == null ? "" : user.getAlipay_name());
                binding.eAlipayAccount.setText(user.getAlipay_account() != null ? user.getAlipay_account() : "");
            }
        });

        binding.comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.eAlipayName.getText().toString();
                String account = binding.eAlipayAccount.getText().toString();
                // Text made only of whitespace counts as empty, so "  " is rejected. The check
                // trims, but the untrimmed strings are what get sent.
                if (name.trim().length() == 0 || account.trim().length() == 0) {
                    ToastUtils.showShort("请输入姓名和账号");
                    return;
                }
                userViewModel.setAlipay(name, account, new DefaultCallBack<String>(UserSetAlipayActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            // The cached User is changed in place without posting a new value. The
                            // onPause that follows finish() then hands this object to setUser.
                            User value = selfViewModel.user.getValue();
                            value.setAlipay_account(account);
                            value.setAlipay_name(name);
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
        // Runs on every pause, including the one that follows a successful save, so the User is
        // passed to setUser with the values written in the callback.
        selfViewModel.setUser(selfViewModel.user.getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        selfViewModel.initUserData();
    }
}
