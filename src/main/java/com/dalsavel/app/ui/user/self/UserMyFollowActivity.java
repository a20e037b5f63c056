/*
 * Shows a paged, vertical list of users from UserViewModel.userFlows, with pull-to-refresh and
 * load-more. Each page the view model emits is appended to the adapter, and the load-more footer
 * is then marked complete or ended depending on whether that page reports a next page. Scrolling
 * to the end asks for the following page with listUserFlows(false). A refresh empties the adapter
 * and then asks for the first page again with listUserFlows(true). Tapping a row opens that user's
 * home page by member id.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityListBinding;
import com.dalsavel.app.entity.SearchUser;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.UserAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class UserMyFollowActivity extends BaseActivity<ActivityListBinding> {

    private UserViewModel viewModel;
    private UserAdapter adapter;

    @Override
    protected ActivityListBinding onCreateBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserViewModel.class);
        binding.toolBar.setTitle("我关注的");
        // Every emitted page is appended rather than replacing the list, so anything that reloads
        // from the first page must empty the adapter first or rows would appear twice.
        viewModel.userFlows.observe(this, new Observer<Page<SearchUser>>() {
            @Override
            public void onChanged(Page<SearchUser> page) {
                // Clears the refresh spinner for every page, whether it came from a
                // pull-to-refresh or from load-more.
                binding.swipeRefresh.setRefreshing(false);
                adapter.addData(page.getData());
                // When hasNext is true the footer stays armed for another onLoadMore call;
                // otherwise loadMoreEnd stops further load-more requests.
                if (page.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter = new UserAdapter(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.listUserFlows(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Here adapter is the listener's parameter, which shadows the field; position
                // indexes into that adapter's current data list.
                SearchUser user = (SearchUser) adapter.getData().get(position);
                RouterUtils.toUserHomePage(UserMyFollowActivity.this, user.getMember_id());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        // The first page is requested here with true, after the observer and the load-more
        // listener are already in place to receive it.
        viewModel.listUserFlows(true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the rows before reloading page one, because the observer only appends;
                // without this, a refresh would add a second copy of the list.
                adapter.setNewInstance(new ArrayList<>());
                viewModel.listUserFlows(true);
            }
        });
    }
}
