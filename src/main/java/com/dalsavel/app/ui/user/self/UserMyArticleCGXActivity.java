/*
 * Shows the CGXArticle list loaded through CGXArticleViewModel, and lets each row be deleted or
 * reopened in ArticlePublishActivity. onCreate subscribes the view model's cgxArticles LiveData so
 * that each value is appended to MyArticleCGXAdapter. It then registers the two row buttons, sets
 * up the RecyclerView and requests the list once. A delete updates the view model and the adapter
 * separately, and pull-to-refresh is switched off.
 */
package com.dalsavel.app.ui.user.self;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityListBinding;
import com.dalsavel.app.entity.CGXArticle;
import com.dalsavel.app.ui.article.ArticlePublishActivity;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.List;

public class UserMyArticleCGXActivity extends BaseActivity<ActivityListBinding> {

    private MyArticleCGXAdapter adapter;
    private CGXArticleViewModel viewModel;

    @Override
    protected ActivityListBinding onCreateBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(CGXArticleViewModel.class);
        binding.toolBar.setTitle("草稿箱");
        // Each emission is appended with addData, so the list grows with every value the LiveData
        // publishes rather than being replaced.
        viewModel.cgxArticles.observe(this, new Observer<List<CGXArticle>>() {
            @Override
            public void onChanged(List<CGXArticle> cgxArticles) {
                adapter.addData(cgxArticles);
            }
        });
        adapter = new MyArticleCGXAdapter();
        adapter.addChildClickViewIds(
                R.id.btn_edit,
                R.id.btn_delete
        );
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CGXArticle article = (CGXArticle) adapter.getData().get(position);
                if(view.getId()==R.id.btn_delete){
                    // The row is removed locally as soon as the delete request is made, without
                    // waiting for any result from the view model.
                    viewModel.deleteById(article.getId());
                    adapter.remove(position);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("article_publish_key", article.getId());
                    replaceActivity(ArticlePublishActivity.class, bundle);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        viewModel.getCGXArticleList();
        // No refresh listener is registered on this screen, so the swipe gesture is disabled
        // rather than left able to start a spinner that nothing would stop.
        binding.swipeRefresh.setEnabled(false);
    }

    /**
     * Binds each row's title and short description from CGXArticle. Button clicks are handled in
     * the activity through addChildClickViewIds.
     */
    private static class MyArticleCGXAdapter extends BaseQuickAdapter<CGXArticle, BaseViewHolder> implements LoadMoreModule {

        public MyArticleCGXAdapter() {
            super(R.layout.item_list_article_cgx);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(BaseViewHolder holder, CGXArticle item) {
            TextView title = holder.getView(R.id.title);
            TextView desc = holder.getView(R.id.desc);
            title.setText(item.getTitle());
            desc.setText(item.getShortDesc());
        }
    }
}
