/*
 * Lists the users following the current user, paging through UserViewModel.listUserFans. Passing
 * true requests the first page and false the next one. The userFlows observer only ever appends
 * rows, so a pull-to-refresh empties the adapter before re-requesting page one. Tapping a row
 * opens that user's home page.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

public class UserFansListActivity extends BaseActivity<ActivityListBinding> {
    private UserViewModel viewModel;
    private UserAdapter adapter;

    @Override
    protected ActivityListBinding onCreateBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserViewModel.class);
        binding.toolBar.setTitle("我的粉丝");

        // Each response is appended unconditionally. Correct ordering depends on the adapter being
        // emptied before a first-page request.
        viewModel.userFlows.observe(this, new Observer<Page<SearchUser>>() {
            @Override
            public void onChanged(Page<SearchUser> page) {
                binding.swipeRefresh.setRefreshing(false);
                adapter.addData(page.getData());
                // hasNext decides whether the load-more footer stays active or shows the end
                // state.
                if (page.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        adapter = new UserAdapter(1);
        // Reaching the bottom fetches the next page, which the observer appends.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.listUserFans(false);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter is raw, so the item is cast back to SearchUser.
                SearchUser searchUser = (SearchUser) adapter.getData().get(position);
                RouterUtils.toUserHomePage(UserFansListActivity.this, searchUser.getMember_id());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        // Requests the first page once on creation. The adapter starts empty, so no clearing is
        // needed here.
        viewModel.listUserFans(true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without this reset the refreshed first page would be appended after the existing
                // rows and duplicate them.
                adapter.setNewInstance(new ArrayList<>());
                viewModel.listUserFans(true);
            }
        });

    }
}
