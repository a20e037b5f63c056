/*
 * Lists invitation records (Packet items) in a paged list with a header and pull-to-refresh.
 * listInvit(true) requests the first page, both at start and on refresh, and listInvit(false)
 * requests the next page from the load-more footer. Every reply arrives through the data LiveData;
 * its observer replaces the rows for page 1, appends them for later pages, and sets the footer
 * state.
 */
package com.dalsavel.app.ui.user.invit;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityUserInvitListBinding;
import com.dalsavel.app.entity.Packet;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.InvitAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class UserInvitListActivity extends BaseActivity<ActivityUserInvitListBinding> {
    private UserInvitViewModel viewModel;
    private InvitAdapter adapter;

    @Override
    protected ActivityUserInvitListBinding onCreateBinding() {
        return ActivityUserInvitListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserInvitViewModel.class);

        adapter = new InvitAdapter();

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.listInvit(false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.invitList.setLayoutManager(linearLayoutManager);
        binding.invitList.addItemDecoration(new SpacesItemDecoration(0, 10, 5, 10));
        binding.invitList.setAdapter(adapter);

        adapter.setEmptyView(R.layout.view_list_empty);

        viewModel.data.observe(this, new Observer<Page<Packet>>() {
            @Override
            public void onChanged(Page<Packet> data) {
                // A null value marks a failed load: the spinner stops and the footer switches to
                // its failure state.
                if (data == null) {
                    binding.swipeRefresh.setRefreshing(false);
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                // Page 1 starts a fresh list, so refreshed data replaces the old rows instead of
                // following them; any later page is appended.
                if (data.getCurrent_page() == 1) {
                    adapter.setNewInstance(new ArrayList<>());

                    adapter.getData().clear();

                    adapter.addData(data.getData());
                } else {
                    adapter.addData(data.getData());
                }

                binding.swipeRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();

                // If there is a next page, the footer stays armed for another onLoadMore; on the
                // last page it shows the end state.
                if (data.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.listInvit(true);
            }
        });

        LayoutInflater inflater = LayoutInflater.from(this);

        // The header is inflated with the RecyclerView as parent only to get layout params, then
        // added to the adapter as a header.
        View view = inflater.inflate(R.layout.view_list_invit_header, binding.invitList, false);
        adapter.setHeaderView(view);
        // The initial load runs after the observer and listeners are set, using the same
        // first-page path as a refresh.
        viewModel.listInvit(true);
    }
}
