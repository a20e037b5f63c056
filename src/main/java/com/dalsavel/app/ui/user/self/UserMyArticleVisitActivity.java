/*
 * Lists articles from UserViewModel.userVisits page by page in the shared ArticleAdapter.
 * listUserVisit(false) fetches the first page and every load-more page, and the observer appends
 * each Page and uses hasNext to re-arm or end loading. Swipe refresh clears the rows before
 * calling listUserVisit(true), and tapping a row routes to that article's detail by id. The file
 * also declares MyArticleVisitAdapter, a row binder for the item_list_article_visit layout.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityListBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.utils.Utils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class UserMyArticleVisitActivity extends BaseActivity<ActivityListBinding> {

    private ArticleAdapter adapter;
    private UserViewModel viewModel;
    @Override
    protected ActivityListBinding onCreateBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserViewModel.class);
        binding.toolBar.setTitle("浏览记录");
        // Example: pages of 3, 3 and 1 articles with hasNext true, true and false leave seven rows
        // and a finished load-more footer. After that, scrolling to the bottom sends no more
        // requests.
        viewModel.userVisits.observe(this, new Observer<Page<Article>>() {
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
                viewModel.listUserVisit(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Article article = (Article) adapter.getData().get(position);
                RouterUtils.toArticleDetail(UserMyArticleVisitActivity.this, article.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));

        // Passes false here, the same as load-more; true is sent only from the refresh listener.
        viewModel.listUserVisit(false);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Needed because onChanged appends. Without the reset, the refreshed first page
                // would repeat rows already on screen.
                adapter.setNewInstance(new ArrayList<>());
                viewModel.listUserVisit(true);
            }
        });
    }

    /**
     * Implementing LoadMoreModule makes BaseQuickAdapter create a load-more module for this
     * adapter. The constructor sets the empty-state layout up front.
     */
    private static class MyArticleVisitAdapter extends BaseQuickAdapter<Article, BaseViewHolder> implements LoadMoreModule {

        public MyArticleVisitAdapter() {
            super(R.layout.item_list_article_visit);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(BaseViewHolder holder, Article item) {
            TextView title = holder.getView(R.id.title);
            TextView userNickname = holder.getView(R.id.user_nickname);
            TextView pingLunNum = holder.getView(R.id.pinglun_num);
            TextView wordsNum = holder.getView(R.id.world);
            TextView dzNum = holder.getView(R.id.dz_num);
            title.setText(item.getTitle());
            Utils.setReplaceTextView(userNickname,item.getUsername());
            Utils.setReplaceTextView(pingLunNum,item.getComments());
            Utils.setReplaceTextView(wordsNum,item.getWords());
            Utils.setReplaceTextView(dzNum,item.getLike());
        }
    }
}
