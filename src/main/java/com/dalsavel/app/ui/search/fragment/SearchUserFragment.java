/*
 * Lists users matching the current search word page by page, and opens a user's home page on tap.
 * It shares the activity-scoped SearchResultViewModel with other fragments, so a change to
 * searchWord empties userList and calls searchUsers. Each Page delivered through searchUsers is
 * appended and the adapter is notified. The load-more listener requests further pages, and the
 * end-of-data state comes from the page's hasNext flag.
 */
package com.dalsavel.app.ui.search.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentItemListViewBinding;
import com.dalsavel.app.entity.SearchUser;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.UserAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.search.SearchResultViewModel;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchUserFragment extends BaseFragment<FragmentItemListViewBinding> {
    private SearchResultViewModel viewModel;
    private UserAdapter userAdapter;
    private List<SearchUser> userList = new ArrayList<>();

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentItemListViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreateView() {
        // This is the same activity-scoped instance that other fragments in the host get, which is
        // how they all see one searchWord.
        viewModel = new ViewModelProvider(getActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(SearchResultViewModel.class);
        userAdapter = new UserAdapter(0);
        userAdapter.setNewInstance(userList);
        userAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.searchUsers();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(userAdapter);
        userAdapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        viewModel.searchWord.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The list is reset before fetching because the page observer below only appends;
                // without this, results for two different words would mix.
                userList.clear();
                viewModel.searchUsers();
            }
        });
        viewModel.searchUsers.observe(this, new Observer<Page<SearchUser>>() {
            @Override
            public void onChanged(Page<SearchUser> searchUserPage) {
                userList.addAll(searchUserPage.getData());
                userAdapter.notifyDataSetChanged();
                // When the server reports more pages, the footer goes back to idle so the next
                // scroll calls searchUsers again; otherwise loadMoreEnd stops further requests.
                if (searchUserPage.hasNext()) {
                    userAdapter.getLoadMoreModule().loadMoreComplete();
                } else userAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The click position indexes userList directly, so this relies on the adapter rows
                // being userList in the same order with no header offset.
                SearchUser user = userList.get(i);
                RouterUtils.toUserHomePage(getActivity(), user.getId());
            }
        });
        // The refresh gesture is disabled; results reset only through a new search word.
        binding.swipeRefresh.setEnabled(false);
    }
}
