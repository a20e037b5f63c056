/*
 * Shows paged article results for the current search word in a vertical list. The ViewModel is
 * taken from the host activity's scope, so this fragment shares searchWord with anything else in
 * that activity that sets it. A new word clears articleList and requests a first page. Each page
 * posted to articles is appended and the adapter is refreshed, and scrolling to the end asks the
 * ViewModel for the next page through the load-more listener.
 */
package com.dalsavel.app.ui.search.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentItemListViewBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.search.SearchResultViewModel;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleFragment extends BaseFragment<FragmentItemListViewBinding> {
    private final List<Article> articleList = new ArrayList<>();
    private SearchResultViewModel viewModel;
    private ArticleAdapter articleAdapter;

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentItemListViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreateView() {
        // Scoping to getActivity() rather than this fragment is what lets a search word set
        // elsewhere in the activity reach the observer below.
        viewModel = new ViewModelProvider(getActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(SearchResultViewModel.class);
        articleAdapter = new ArticleAdapter();
        articleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.searchArticles();
            }
        });
        articleAdapter.setNewInstance(articleList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(articleAdapter);
        articleAdapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        viewModel.searchWord.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Clearing before the request keeps rows from the previous word out of the list,
                // because the articles observer only ever appends.
                articleList.clear();
                viewModel.searchArticles();
            }
        });
        viewModel.articles.observe(this, new Observer<Page<Article>>() {
            @Override
            public void onChanged(Page<Article> articlePage) {
                articleList.addAll(articlePage.getData());
                // The adapter is handed the word that produced these rows, read from searchWord at
                // the moment each page arrives.
                articleAdapter.keyword = viewModel.searchWord.getValue();
                articleAdapter.notifyDataSetChanged();
                // hasNext decides whether the load-more footer returns to idle, so the next scroll
                // calls searchArticles again, or is marked finished so scrolling stops requesting
                // pages.
                if (articlePage.hasNext()) articleAdapter.getLoadMoreModule().loadMoreComplete();
                else articleAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        // Pull-to-refresh is switched off, so a new search word is the only path that restarts the
        // list.
        binding.swipeRefresh.setEnabled(false);
    }
}
