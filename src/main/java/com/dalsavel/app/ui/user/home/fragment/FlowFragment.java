/*
 * Lists the users linked to a user home page in a vertical, paged list, fed by the userFlows
 * LiveData of the activity-scoped UserHomePageViewModel. Loading starts when the view is created
 * and continues whenever the adapter's load-more footer fires. Each delivered page is appended to
 * the list the adapter was given. Tapping a row opens that user's own home page through
 * RouterUtils.
 */
package com.dalsavel.app.ui.user.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dalsavel.app.ui.user.home.UserHomePageViewModel;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FlowFragment extends BaseFragment<FragmentItemListViewBinding> {

    /**
     * The adapter shows this same list object, which is changed in place and never replaced.
     */
    private final List<SearchUser> userList = new ArrayList<>();
    private UserHomePageViewModel viewModel;
    private UserAdapter userAdapter;

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentItemListViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreateView() {
        viewModel = new ViewModelProvider(getActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(UserHomePageViewModel.class);

        userAdapter = new UserAdapter(3);

        userAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.listUserFlows();
            }
        });

        userAdapter.setNewInstance(userList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.listView.setLayoutManager(linearLayoutManager);

        binding.listView.setAdapter(userAdapter);

        userAdapter.setEmptyView(R.layout.view_list_empty);

        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));

        viewModel.userFlows.observe(getViewLifecycleOwner(), new Observer<Page<SearchUser>>() {
            @Override
            public void onChanged(@Nullable Page<SearchUser> data) {
                // A page is appended only when at least one of its users is not already in the
                // list, judged by SearchUser.equals. A page delivered again, or an empty page,
                // therefore changes nothing.
                if (!userList.containsAll(data.getData())) userList.addAll(data.getData());

                userAdapter.notifyDataSetChanged();

                // With more pages, the footer is re-armed for the next load; otherwise it shows
                // its no-more state and stops calling onLoadMore.
                if (data.hasNext()) {
                    userAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    userAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // There is no header view, so the position indexes straight into userList. The
                // member id of the tapped user picks which home page to open.
                SearchUser user = (SearchUser) adapter.getData().get(position);

                RouterUtils.toUserHomePage(getActivity(), user.getMember_id());
            }
        });

        // This is the first request; every later one comes from the load-more listener.
        viewModel.listUserFlows();

        // With the refresh gesture disabled, the list is only extended by paging and never
        // reloaded from its start.
        binding.swipeRefresh.setEnabled(false);
    }
}
