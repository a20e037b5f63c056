/*
 * Collects a new delivery address in a form and submits it through UserViewModel. The area field
 * is filled from the AddressAreaWidget picker. The confirm button requires all four fields to hold
 * non-blank text, and a successful response shows a toast and finishes the screen, returning to
 * the address list.
 */
package com.dalsavel.app.ui.user.address;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityUserAddressAddBinding;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.widgets.AddressAreaWidget;
import com.dalsavel.app.widgets.OnRefreshListener;

public class UserAddressAddActivity extends BaseActivity<ActivityUserAddressAddBinding> {

    private UserViewModel userViewModel;


    @Override
    protected ActivityUserAddressAddBinding onCreateBinding() {
        return ActivityUserAddressAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {

        userViewModel = getViewModel(UserViewModel.class);

        binding.txQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddressAreaWidget(UserAddressAddActivity.this)
                        .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(Integer i, Object o) {
                        String area = (String)o;
                        binding.txQx.setText(area);
                    }
                }).showPickerView();
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user = binding.txUser.getText().toString();
                String phone = binding.txPhone.getText().toString();
                String area = binding.txQx.getText().toString();
                String detail = binding.txAddressDetail.getText().toString();
                // Trimming serves only this blank check: a field of just spaces fails it, while "
                // Ann " passes and is sent with its spaces.
                if (user.trim().length() == 0 || phone.trim().length() == 0 || area.trim().length() == 0 || detail.trim().length() == 0) {
                    ToastUtils.showShort("请输入数据!");
                    return;
                }
                addAddress(user,phone,area,detail);
            }
        });
    }

    private void addAddress(String user, String phone, String area, String detail) {
        // On failure nothing beyond super.onResponse runs, so the screen stays open and the typed
        // input is kept.
        userViewModel.addAddress(user, phone, area, detail, new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    ToastUtils.showShort("添加成功!");
                    finish();
                }
            }
        });
    }

}
