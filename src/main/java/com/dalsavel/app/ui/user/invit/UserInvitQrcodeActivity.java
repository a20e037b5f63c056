/*
 * Screen bound to the QR code layout. On creation it only obtains UserInvitViewModel and adds no
 * listeners or observers.
 */
package com.dalsavel.app.ui.user.invit;

import com.dalsavel.app.databinding.ActivityUserInvitQrcodeBinding;
import com.dalsavel.app.ui.base.BaseActivity;

public class UserInvitQrcodeActivity extends BaseActivity<ActivityUserInvitQrcodeBinding> {
    private UserInvitViewModel viewModel;

    @Override
    protected ActivityUserInvitQrcodeBinding onCreateBinding() {
        return ActivityUserInvitQrcodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserInvitViewModel.class);

    }
}
