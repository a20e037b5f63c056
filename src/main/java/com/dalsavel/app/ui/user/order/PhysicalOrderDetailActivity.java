/*
 * Shows one physical order. It reads the order id passed by the list screen, asks UserViewModel to
 * load that order's detail, and fills the layout when orderDetail emits.
 */
package com.dalsavel.app.ui.user.order;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityOrderPhysicalDetailBinding;
import com.dalsavel.app.entity.Order;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.utils.Utils;

public class PhysicalOrderDetailActivity extends BaseActivity<ActivityOrderPhysicalDetailBinding> {
    private Integer orderId;
    private UserViewModel viewModel;

    @Override
    protected ActivityOrderPhysicalDetailBinding onCreateBinding() {
        return ActivityOrderPhysicalDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        // PhysicalOrderFragment stores this extra under KEY_ORDER_ID as a serializable Integer, so
        // the cast matches what the sender put in.
        orderId = (Integer) intent.getExtras().getSerializable(UserOrderListActivity.KEY_ORDER_ID);

        viewModel = getViewModel(UserViewModel.class);
        // The observer is registered before the request, so the loaded order is guaranteed to
        // reach initViewData.
        viewModel.orderDetail.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(Order order) {
                initViewData(order);
            }
        });
        // The Integer id is sent as its decimal string; for example, 42 becomes "42".
        viewModel.getOrderDetail(this, orderId + "");
    }

    /**
     * Loads the thumbnail with Glide from the URL that Repo.toImageUrl builds, then fills each
     * text view from the matching Order getter.
     */
    private void initViewData(Order order) {

        Glide.with(this)
                .load(Repo.toImageUrl(order.getThumbnail()))
                .into(binding.txImageView);
        Utils.setReplaceTextView(binding.txName, order.getName());
        Utils.setReplaceTextView(binding.txPhone, order.getPhone());
        Utils.setReplaceTextView(binding.txAddress, order.getAddress());
        Utils.setReplaceTextView(binding.txProductTitle, order.getTitle());
        Utils.setReplaceTextView(binding.txProductPrice, order.getAmount());
        Utils.setReplaceTextView(binding.txOrderCode, order.getId());
        Utils.setReplaceTextView(binding.txOrderTime, order.getCreate_time());
        Utils.setReplaceTextView(binding.txOrderStatus, order.getStatusStr());
        Utils.setReplaceTextView(binding.txWlgs, order.getExpress_company());
        Utils.setReplaceTextView(binding.txKddh, order.getExpress_number());
        // The tip and info blocks stay visible only when the status equals 1; every other status
        // hides both.
        if(order.getStatus()!=1)
        {
            binding.txWlTips.setVisibility(View.GONE);
            binding.lyWlInfo.setVisibility(View.GONE);
        }
    }
}
