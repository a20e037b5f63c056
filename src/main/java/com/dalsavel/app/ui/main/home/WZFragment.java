/*
 * Shows a paged, pull-to-refresh list of articles for one category that is passed in as a fragment
 * argument, using TJViewModel for the requests. The category id is read from the arguments when
 * the view is created, then used for the first load, every load-more and every refresh. Each page
 * result from the view model's page LiveData is appended to the adapter. A null result marks
 * load-more as failed, and hasNext decides whether more pages may be requested.
 */
package com.dalsavel.app.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentHomeWzBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class WZFragment extends BaseFragment<FragmentHomeWzBinding> {
    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    private static String CAT_ID = "cate_id";
    private TJViewModel viewModel;
    private ArticleAdapter adapter;
    private int categoryId;

    /**
     * The category is stored in the fragment arguments, which Android keeps when it recreates the
     * fragment; passing a null Integer throws when it is unboxed for putInt.
     */
    public static WZFragment newInstance(Integer cateId) {
        WZFragment fragment = new WZFragment();
        Bundle args = new Bundle();
        args.putInt(CAT_ID, cateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomeWzBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeWzBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        // Without arguments, categoryId stays 0, and requests go out with category 0.
        if (getArguments() != null) {
            this.categoryId = getArguments().getInt(CAT_ID);
        }
        adapter = new ArticleAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Article article = (Article) adapter.getData().get(position);
                RouterUtils.toArticleDetail(getActivity(), article.getId());
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getArticleList(false, categoryId);
            }
        });

        binding.wenzhangList.addItemDecoration(new SpacesItemDecoration(0, 10, 5, 10));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.wenzhangList.setLayoutManager(manager);
        binding.wenzhangList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        // The empty view stays off until the first result arrives, so the list is not shown as
        // empty while it is still loading.
        adapter.setUseEmpty(false);
        viewModel = getViewModel(TJViewModel.class);

        viewModel.page.observe(this, new Observer<Page<Article>>() {
            @Override
            public void onChanged(Page<Article> articlePage) {
                adapter.setUseEmpty(true);
                binding.swipeRefresh.setRefreshing(false);
                // Null means the request failed; the footer switches to its failure state.
                if (articlePage == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Pages are appended here; only a refresh clears the list.
                adapter.addData(articlePage.getData());
                adapter.notifyDataSetChanged();
                binding.wenzhangList.postInvalidate();
                if (articlePage.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // The spinner is shown for the first load, and the page observer turns it off.
        binding.swipeRefresh.setRefreshing(true);
        viewModel.getArticleList(false, categoryId);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first and passing true, which resets the view model's page to 1, keeps
                // refreshed items from being appended after the old ones.
                adapter.setNewData(new ArrayList<>());
                viewModel.getArticleList(true, categoryId);
            }
        });
    }
}
