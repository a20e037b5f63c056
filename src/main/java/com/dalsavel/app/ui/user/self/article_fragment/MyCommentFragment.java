/*
 * Shows a paged, pull-to-refresh list of comments from UserViewModel.myComments in a
 * CommentAdapter. Each emitted page stops the refresh spinner, is appended to the adapter, and has
 * its total posted as the second value of a MyArticleTotalChangeEvent, with null for the article
 * count. The first load and each refresh request with true, while load-more requests with false.
 */
package com.dalsavel.app.ui.user.self.article_fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentItemListViewBinding;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.events.MyArticleTotalChangeEvent;
import com.dalsavel.app.ui.adapter.CommentAdapter;
import com.dalsavel.app.ui.article.ArticleDetailViewModel;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyCommentFragment extends BaseFragment<FragmentItemListViewBinding> {
    private CommentAdapter adapter;
    private UserViewModel userViewModel;
    private ArticleDetailViewModel articleDetailViewModel;
    private SelfViewModel selfViewModel;

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentItemListViewBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        this.userViewModel = getViewModel(UserViewModel.class);
        this.articleDetailViewModel = getViewModel(ArticleDetailViewModel.class);
        this.selfViewModel = getViewModel(SelfViewModel.class);
        // Pages are appended rather than replacing the list, so the refresh handler must clear the
        // adapter first. hasNext chooses between re-arming load-more and showing its end state.
        userViewModel.myComments.observe(this, new Observer<Page<Comment>>() {
            @Override
            public void onChanged(Page<Comment> page) {
                binding.swipeRefresh.setRefreshing(false);
                EventBus.getDefault().post(new MyArticleTotalChangeEvent(null, page.getTotal()));
                adapter.addData(page.getData());
                if (page.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter = new CommentAdapter(articleDetailViewModel, userViewModel, selfViewModel);
        adapter.setFrom(0);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests the next page with false; the result arrives through the
                // myComments observer above.
                userViewModel.listMyComments(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        // The first page is requested only once the adapter is created and attached, because the
        // observer appends the results into that field.
        userViewModel.listMyComments(true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The observer only appends, so clearing first stops the old rows from staying
                // above the freshly loaded first page.
                adapter.setNewInstance(new ArrayList<>());
                userViewModel.listMyComments(true);
            }
        });
    }
}
