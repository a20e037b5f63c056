/*
 * Shows a user's articles as a vertical, paged list inside the user home page. It asks the
 * activity-scoped UserHomePageViewModel for a page when the view is created and again each time
 * the adapter's load-more footer fires. Each page delivered through the articles LiveData is
 * appended to the list the adapter holds. Pull-to-refresh is switched off, so paging only moves
 * forward.
 */
package com.dalsavel.app.ui.user.home.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentItemListViewBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleItemAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.user.home.UserHomePageViewModel;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment<FragmentItemListViewBinding> {
    /**
     * The adapter receives this list through setNewInstance. Pages are appended to it in place and
     * it is never replaced, so it keeps growing for the fragment's life.
     */
    private final List<Article> articleList = new ArrayList<>();
    private UserHomePageViewModel viewModel;
    private ArticleItemAdapter articleAdapter;

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentItemListViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreateView() {

        // The view model is scoped to the activity, so every fragment of the same home page shares
        // this instance and its LiveData.
        viewModel = new ViewModelProvider(getActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(UserHomePageViewModel.class);

        articleAdapter =  new ArticleItemAdapter();

        articleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.listUserArticles();
            }
        });

        articleAdapter.setNewInstance(articleList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.listView.setLayoutManager(linearLayoutManager);

        binding.listView.setAdapter(articleAdapter);

        articleAdapter.setEmptyView(R.layout.view_list_empty);

        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));

        viewModel.articles.observe(getViewLifecycleOwner(), new Observer<Page<Article>>() {
            @Override
            public void onChanged(@Nullable Page<Article> data) {
                // A page is skipped when all of its items are already present, judged by
                // Article.equals. This covers the LiveData delivering its last value again after
                // the view is recreated; an empty page also counts as contained and adds nothing.
                if (!articleList.containsAll(data.getData())) articleList.addAll(data.getData());

                articleAdapter.notifyDataSetChanged();

                // If there is a next page, the footer is re-armed for another onLoadMore;
                // otherwise it shows the end state.
                if (data.hasNext()) {
                    articleAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    articleAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        viewModel.listUserArticles();
        binding.swipeRefresh.setEnabled(false);
    }
}
