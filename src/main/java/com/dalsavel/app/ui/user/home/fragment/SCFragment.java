/*
 * Shows the articles carried by the userScs LiveData of the activity-scoped UserHomePageViewModel,
 * reusing ArticleItemAdapter in a vertical, paged list. One page is requested when the view is
 * created, and another each time the load-more footer fires. Delivered pages are appended to the
 * adapter's list, and tapping an article opens its detail screen by id. A nested adapter for
 * UserArticleSc rows is declared alongside.
 */
package com.dalsavel.app.ui.user.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentItemListViewBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.UserArticleSc;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleItemAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.user.home.UserHomePageViewModel;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SCFragment extends BaseFragment<FragmentItemListViewBinding> {
    /**
     * This list holds Article items, not UserArticleSc, because ArticleItemAdapter renders it.
     */
    private final List<Article> userArticleScList = new ArrayList<>();
    private UserHomePageViewModel viewModel;
    private ArticleItemAdapter articleScAdapter;

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentItemListViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreateView() {
        viewModel = new ViewModelProvider(getActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(UserHomePageViewModel.class);

        articleScAdapter =  new ArticleItemAdapter();

        articleScAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.listUserSc();
            }
        });

        articleScAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter has no header, so the position indexes straight into
                // userArticleScList. The article id is what the detail screen is opened with.
                Article article = (Article) adapter.getData().get(position);

                RouterUtils.toArticleDetail(getActivity(), article.getId());
            }
        });

        // The list is attached before any page arrives; the observer later changes it in place and
        // then calls notifyDataSetChanged.
        articleScAdapter.setNewInstance(userArticleScList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.listView.setLayoutManager(linearLayoutManager);

        binding.listView.setAdapter(articleScAdapter);

        articleScAdapter.setEmptyView(R.layout.view_list_empty);

        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));

        viewModel.userScs.observe(getViewLifecycleOwner(), new Observer<Page<Article>>() {
            @Override
            public void onChanged(@Nullable Page<Article> data) {
                // A page is appended only when it holds some article not yet listed, judged by
                // Article.equals. A repeated delivery of the same page, or an empty page, is
                // ignored.
                if (!userArticleScList.containsAll(data.getData())) userArticleScList.addAll(data.getData());

                articleScAdapter.notifyDataSetChanged();

                // If there is a next page, the footer is re-armed for another onLoadMore;
                // otherwise it shows the end state.
                if (data.hasNext()) {
                    articleScAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    articleScAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        // This is the first page request; further requests come only from onLoadMore.
        viewModel.listUserSc();

        binding.swipeRefresh.setEnabled(false);
    }

    /**
     * Binds UserArticleSc rows to item_list_article_sc, showing the title and the username. It
     * implements LoadMoreModule so that the base adapter supplies paging support.
     */
    private static class ArticleScAdapter extends BaseQuickAdapter<UserArticleSc, BaseViewHolder> implements LoadMoreModule {

        public ArticleScAdapter() {
            super(R.layout.item_list_article_sc);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserArticleSc item) {
            TextView title = helper.getView(R.id.title);
            TextView nick = helper.getView(R.id.user_nickname);
            Button btnSc = helper.getView(R.id.btn_sc);
            // The button is hidden on every bind, so a recycled row never shows it.
            btnSc.setVisibility(View.GONE);

            title.setText(item.getTitle());
            nick.setText(item.getUsername());
        }
    }
}
