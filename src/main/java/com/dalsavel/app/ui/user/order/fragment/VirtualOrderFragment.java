/*
 * Lists the user's virtual orders (OrderType.XN) with the same paging and refresh flow as
 * PhysicalOrderFragment, and opens VirtualOrderDetailActivity on a tap. Every page posted to
 * UserViewModel.orderList is appended to the adapter, and hasNext decides whether load-more stays
 * active. Rows show text only: title, creation time and status.
 */
package com.dalsavel.app.ui.user.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentItemListViewBinding;
import com.dalsavel.app.entity.Order;
import com.dalsavel.app.entity.OrderType;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.user.order.UserOrderListActivity;
import com.dalsavel.app.ui.user.order.VirtualOrderDetailActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class VirtualOrderFragment extends BaseFragment<FragmentItemListViewBinding> {
    private UserViewModel userViewModel;

    private VirtualOrderAdapter adapter;

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentItemListViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreateView() {
        userViewModel = getViewModel(UserViewModel.class);
        userViewModel.orderList.observe(this, new Observer<Page<Order>>() {
            @Override
            public void onChanged(Page<Order> orderPage) {
                // Clears the refresh indicator for every delivered page, not only for
                // swipe-triggered loads.
                binding.swipeRefresh.setRefreshing(false);
                // Pages are appended and never replaced; the list is cleared only in onRefresh.
                adapter.addData(orderPage.getData());
                // With no next page, loadMoreEnd stops further load-more requests.
                if (orderPage.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter = new VirtualOrderAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes false, whereas the first load and refresh pass true.
                userViewModel.getOrderList(null, false, OrderType.XN);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked Order comes from the adapter's data at that position. Its id travels
                // as a Serializable under KEY_ORDER_ID, and VirtualOrderDetailActivity casts it
                // back to Integer.
                Order order = (Order) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), VirtualOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(UserOrderListActivity.KEY_ORDER_ID, order.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        // The initial request goes out before setAdapter; the observer registered above appends
        // the result when it arrives.
        userViewModel.getOrderList(null, true, OrderType.XN);
        binding.listView.setAdapter(adapter);
        // The constructor already sets this same empty-view layout.
        adapter.setEmptyView(R.layout.view_list_empty);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the data first keeps pages from the old load out of the refreshed list.
                adapter.setNewInstance(new ArrayList<>());
                userViewModel.getOrderList(null, true, OrderType.XN);
            }
        });
    }


    /**
     * LoadMoreModule supplies the getLoadMoreModule() used by the paging calls above.
     */
    private static class VirtualOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> implements LoadMoreModule {

        public VirtualOrderAdapter() {
            super(R.layout.item_list_order_virtual);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Order item) {
            TextView txTitle = holder.getView(R.id.tx_title);
            TextView txOrderTime = holder.getView(R.id.tx_order_time);
            TextView txOrderStatus = holder.getView(R.id.tx_order_status);
            txTitle.setText(item.getTitle());
            txOrderTime.setText(item.getCreate_time());
            txOrderStatus.setText(item.getStatusStr());
        }
    }
}
