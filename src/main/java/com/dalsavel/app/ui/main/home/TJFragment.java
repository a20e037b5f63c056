/*
 * Shows a banner strip and a paged list of articles for one category, backed by TJViewModel. Its
 * observers turn view-model results into UI: the banner list shows or hides the banner area, and
 * each page is appended to the adapter, with the load-more footer set from hasNext. When no user
 * is signed in, the category comes from the view model's stored category; otherwise it is the
 * fixed id 998. The same id is used for the first load, for load-more and for pull-to-refresh.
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
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentHomeTjBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.Banner;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TJFragment extends BaseFragment<FragmentHomeTjBinding> {
    private TJViewModel viewModel;
    private ArticleAdapter adapter;
    /**
     * Starts at 998 and is reassigned in onCreateView before the first request.
     */
    private int cateId = 998;

    @Override
    protected FragmentHomeTjBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeTjBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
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
                // Passes false so the view model keeps its page counter and fetches the next page.
                viewModel.getArticleList(false,cateId);
            }
        });

        binding.tuijianList.addItemDecoration(new SpacesItemDecoration(0, 20, 5, 20));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.tuijianList.setLayoutManager(manager);
        binding.tuijianList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        // The empty view stays hidden until the first page result arrives, so a blank list is not
        // shown as empty while it is still loading.
        adapter.setUseEmpty(false);
        viewModel = getViewModel(TJViewModel.class);

        viewModel.banners.observe(this, new Observer<List<Banner>>() {
            @Override
            public void onChanged(List<Banner> banners) {
                // A null or empty list hides the whole banner area rather than showing an empty
                // carousel.
                if (banners == null || banners.size() == 0) {
                    binding.lyBanner.setVisibility(View.GONE);
                } else {
                    binding.lyBanner.setVisibility(View.VISIBLE);
                    binding.banner.setEntries(banners);
                }
            }
        });

        binding.banner.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry entry, int position) {
                Bundle bundle = new Bundle();
                // Each banner's value is cast to String and passed as the URL under the "intent
                // key url" extra; a value that is not a String would make the cast throw.
                bundle.putString("intent key url", (String) entry.getValue());
                startActivity(WebViewExplorerActivity.class, bundle);
            }
        });

        viewModel.page.observe(this, new Observer<Page<Article>>() {
            @Override
            public void onChanged(Page<Article> articlePage) {
                adapter.setUseEmpty(true);
                binding.swipeRefresh.setRefreshing(false);
                // A null page is how the view model reports a failed request; the footer shows the
                // load-more failure state so the user can try again.
                if (articlePage == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // addData appends rather than replaces, so pages build up; only refresh clears the
                // list.
                adapter.addData(articlePage.getData());
                adapter.notifyDataSetChanged();
                binding.tuijianList.postInvalidate();
                // hasNext chooses between letting load-more fire again and marking the end of the
                // list.
                if (articlePage.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        viewModel.initBannerData();
        // With no user, the category stored in the view model is used; with a user, 998 is used.
        if(viewModel.getUser()==null){
            cateId = viewModel.getUserSelectedCategory();
        }else{
            cateId = 998;
        }
        // The spinner is turned on by hand for the first load, and the page observer turns it off
        // whether the request succeeded or failed.
        binding.swipeRefresh.setRefreshing(true);
        viewModel.getArticleList(false,cateId);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the shown items, then requests with isRefresh true, which resets the page
                // counter to 1, so the refreshed first page is not appended after the old items.
                adapter.setNewData(new ArrayList<>());
                viewModel.getArticleList(true,cateId);
            }
        });
    }
}
