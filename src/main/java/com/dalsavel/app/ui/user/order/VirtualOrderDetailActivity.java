/*
 * Shows one virtual order. It reads the order id from the intent extras, asks UserViewModel for
 * that order's detail, and writes the returned fields into the layout.
 */
package com.dalsavel.app.ui.user.order;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.dalsavel.app.databinding.ActivityOrderVirtualDetailBinding;
import com.dalsavel.app.entity.Order;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.utils.Utils;

public class VirtualOrderDetailActivity  extends BaseActivity<ActivityOrderVirtualDetailBinding> {
    private Integer orderId;
    private UserViewModel viewModel;

    @Override
    protected ActivityOrderVirtualDetailBinding onCreateBinding() {
        return ActivityOrderVirtualDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        // The cast expects the Integer that VirtualOrderFragment stored under KEY_ORDER_ID.
        orderId = (Integer)  intent.getExtras().getSerializable(UserOrderListActivity.KEY_ORDER_ID);
        viewModel= getViewModel(UserViewModel.class);
        // Registered before getOrderDetail so the result is observed. The title uses setText
        // directly, while the other fields go through Utils.setReplaceTextView.
        viewModel.orderDetail.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(Order order) {
                binding.txTitle.setText( order.getTitle());
                Utils.setReplaceTextView(binding.txOrderTime,order.getCreate_time());
                Utils.setReplaceTextView(binding.txCurrentStatus,order.getStatusStr());
                Utils.setReplaceTextView(binding.txPayTime,order.getPay_time());
                Utils.setReplaceTextView(binding.txName,order.getName());
                // The account line shows the order's phone value.
                Utils.setReplaceTextView(binding.txAccount,order.getPhone());
            }
        });
        // The id is sent as its decimal string.
        viewModel.getOrderDetail(this,orderId+"");
    }
}
