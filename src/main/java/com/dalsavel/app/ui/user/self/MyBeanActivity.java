/*
 * Shows the user's bean balance and a paged history of bean changes, with buttons that open the
 * shop and the exchange order list. UserViewModel.getBeanList(true) requests the first page and
 * getBeanList(false) the next one. The beanList observer either replaces or extends the list based
 * on the returned page number. It then updates the total and tells the load-more module whether
 * more pages remain.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityMyBeanBinding;
import com.dalsavel.app.entity.Bean;
import com.dalsavel.app.entity.view.BeanPage;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.shop.ShopActivity;
import com.dalsavel.app.ui.user.order.UserOrderListActivity;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class MyBeanActivity extends BaseActivity<ActivityMyBeanBinding> {

    private UserViewModel viewModel;
    private BeanHistoryAdapter adapter;

    @Override
    protected ActivityMyBeanBinding onCreateBinding() {
        return ActivityMyBeanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserViewModel.class);
        initView();
    }

    private void initView() {
        binding.goExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ShopActivity.class);
            }
        });
        binding.goExchangeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UserOrderListActivity.class);
            }
        });
        adapter = new BeanHistoryAdapter();

        // Scrolling to the end asks for the following page, not a reload.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getBeanList(false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.beanHistoryList.setLayoutManager(layoutManager);
        // The spacing decoration is kept alongside the divider added later, so rows get both
        // spacing and a line between them.
        binding.beanHistoryList.addItemDecoration(new SpacesItemDecoration(0, 10,5, 10));
        binding.beanHistoryList.setAdapter(adapter);

        adapter.setEmptyView(R.layout.view_list_empty);

        // The current page number decides the list action. Page 1 (from a refresh or onResume)
        // replaces the list and any later page is appended. Example: after page 2 arrives with 10
        // items on top of page 1's 10, the list holds 20.
        viewModel.beanList.observe(this, new Observer<BeanPage<Bean>>() {
            @Override
            public void onChanged(BeanPage<Bean> page) {
                if (page.getLists().getCurrent_page() == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.getData().clear();
                    adapter.addData(page.getLists().getData());
                } else {
                    adapter.addData(page.getLists().getData());
                }
                binding.swipeRefresh.setRefreshing(false);
                // The balance label is rewritten from each page, so it follows the newest
                // response.
                binding.beanTotal.setText(String.format("我的作文豆:  " + page.getTotal()));
                adapter.notifyDataSetChanged();
                // loadMoreEnd stops further onLoadMore calls once the server reports no next page.
                // loadMoreComplete re-arms the module for the next scroll.
                if (page.getLists().hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getBeanList(true);
            }
        });

        binding.beanHistoryList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and reloading page 1 on every resume shows the current balance after returning
        // from the shop or order list.
        adapter.setNewInstance(new ArrayList<>());
        viewModel.getBeanList(true);
    }

    /**
     * Binds each bean record to a row showing the reason, time and signed amount.
     */
    private static  class BeanHistoryAdapter extends BaseQuickAdapter<Bean, BaseViewHolder>
            implements LoadMoreModule {
        public BeanHistoryAdapter() {
            super(R.layout.item_list_bean);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Bean bean) {
            TextView title = baseViewHolder.getView(R.id.title);
            TextView txTime = baseViewHolder.getView(R.id.tx_time);
            TextView changeNum = baseViewHolder.getView(R.id.change_num);

            title.setText(bean.getReason());
            txTime.setText(bean.getCreate_time());
            // The value string must parse as a number. Negative values already carry their sign
            // and are shown as-is in the title colour. Others get a "+ " prefix in red, so "-5"
            // shows "-5" and "3" shows "+ 3".
            if(Double.parseDouble(bean.getVal())<0){
                changeNum.setText(""+bean.getVal());
                changeNum.setTextColor(getContext().getColor(R.color.day_night_title));
            }else {
                changeNum.setTextColor(getContext().getColor(R.color.text_red));
                changeNum.setText("+ "+bean.getVal());
            }
            changeNum.postInvalidate();
        }
    }
}
