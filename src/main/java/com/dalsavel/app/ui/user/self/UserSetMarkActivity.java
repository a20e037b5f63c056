/*
 * Edits the user's signature text, stored as desc. The field is filled from SelfViewModel.user,
 * which onResume reloads through initUserData. Confirm rejects text that is blank after trimming;
 * otherwise it sends the text through UserViewModel.editDesc. On success it writes the text into
 * the cached User in place and finishes, and onPause passes that User to selfViewModel.setUser.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityUserSetMarkBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;

public class UserSetMarkActivity extends BaseActivity<ActivityUserSetMarkBinding> {
    private SelfViewModel selfViewModel;
    private UserViewModel userViewModel;

    @Override
    protected ActivityUserSetMarkBinding onCreateBinding() {
        return ActivityUserSetMarkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        selfViewModel = getViewModel(SelfViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);

        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null desc is shown as empty text. Every emission, including the one after the
                // reload in onResume, overwrites the field.
                binding.eMark.setText(user.getDesc() == null ? "" : user.getDesc());
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String desc = binding.eMark.getText().toString();
                // Whitespace-only input such as "   " is rejected, but accepted text is sent
                // untrimmed.
                if (desc.trim().length() == 0) {
                    ToastUtils.showShort("请输入签名");
                    return;
                }
                userViewModel.editDesc(desc, new DefaultCallBack<String>(UserSetMarkActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            // The change is made in place with no new LiveData value; onPause
                            // hands the object to setUser after finish().
                            selfViewModel.user.getValue().setDesc(desc);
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
        // Runs on every pause, so the User reaches setUser whether or not a save succeeded.
        selfViewModel.setUser(selfViewModel.user.getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        selfViewModel.initUserData();
    }
}
