/*
 * Lists the articles published by UserViewModel.likeList, page by page, in the shared
 * ArticleAdapter. The first request and every load-more call getLikeList(false). Each Page that
 * arrives is appended, and its hasNext flag tells the load-more module whether to keep asking.
 * Pull-to-refresh clears the rows and calls getLikeList(true), and tapping a row opens that
 * article's detail screen by id.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityListBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleAdapter;
import com.dalsavel.app.ui.article.ArticleDetailViewModel;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class UserMyArticleDzActivity extends BaseActivity<ActivityListBinding> {

    private ArticleAdapter adapter;
    private UserViewModel viewModel;
    private ArticleDetailViewModel detailViewModel;
    @Override
    protected ActivityListBinding onCreateBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserViewModel.class);
        detailViewModel = getViewModel(ArticleDetailViewModel.class);
        binding.toolBar.setTitle("我的点赞");
        // Stops the refresh spinner whatever triggered the load. Example: a first page with
        // hasNext true marks loading complete, so scrolling to the bottom fires onLoadMore and
        // appends page two. A later page with hasNext false calls loadMoreEnd, and no further
        // requests are made.
        viewModel.likeList.observe(this, new Observer<Page<Article>>() {
            @Override
            public void onChanged(Page<Article> data) {
                binding.swipeRefresh.setRefreshing(false);
                adapter.addData(data.getData());
                if (data.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter = new ArticleAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getLikeList(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Article article = (Article) adapter.getData().get(position);
                RouterUtils.toArticleDetail(UserMyArticleDzActivity.this, article.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        // The first load passes false, the same flag that load-more uses; only a user refresh
        // passes true.
        viewModel.getLikeList(false);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The rows are cleared first because the observer only appends. Without this, the
                // refreshed page would be added after the old rows and show them twice.
                adapter.setNewInstance(new ArrayList<>());
                viewModel.getLikeList(true);
            }
        });
    }
}
