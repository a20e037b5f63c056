/*
 * Shows a paged, pull-to-refresh list of articles from UserViewModel.myArticles, and lets rejected
 * ones (status -1) be edited or deleted from a popup menu. Each page that the LiveData emits is
 * appended to the adapter. Its total is posted on EventBus as the first value of a
 * MyArticleTotalChangeEvent, and the comment total from myComments fills the second value. A tap
 * on a row's more button stores that row's position in menuListPosition, and onMenuItemClick later
 * reads it to find the article. Editing copies the server content into a local CGXArticle draft
 * when none exists, then opens ArticlePublishActivity with that draft's id.
 */
package com.dalsavel.app.ui.user.self.article_fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.FragmentItemListViewBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.ArticleDetail;
import com.dalsavel.app.entity.CGXArticle;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.events.MyArticleTotalChangeEvent;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.article.ArticlePublishActivity;
import com.dalsavel.app.ui.article.ArticlePublishViewModel;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.user.self.CGXArticleViewModel;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyArticleFragment extends BaseFragment<FragmentItemListViewBinding> implements PopupMenu.OnMenuItemClickListener {


    /**
     * Maps an article status code to the label shown on each row: 0 is pending review, 1 is
     * published and -1 is rejected. Any other code gets null from get, so that row shows no status
     * label.
     */
    private static final Map<Integer, String> statusMap = new HashMap<Integer, String>() {{
        put(0, "待审核");
        put(1, "已发布");
        put(-1, "已退稿");
    }};


    private MyArticleAdapter adapter;

    private UserViewModel viewModel;
    private ArticlePublishViewModel articleViewModel;
    private CGXArticleViewModel cgxViewModel;

    /**
     * Adapter position of the row whose more button opened the popup. The child-click listener
     * writes it, and both onMenuItemClick and the delete callback read it, so it always refers to
     * the last menu opened.
     */
    private int menuListPosition;

    @Override
    protected FragmentItemListViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentItemListViewBinding.inflate(inflater);
    }


    @Override
    protected void onCreateView() {
        this.viewModel = getViewModel(UserViewModel.class);
        this.articleViewModel = getViewModel(ArticlePublishViewModel.class);
        this.cgxViewModel = getViewModel(CGXArticleViewModel.class);
        // Each page is appended, not swapped in, so a refresh has to clear the adapter first.
        // hasNext decides whether the load-more footer is re-armed with loadMoreComplete or shows
        // its end state with loadMoreEnd. After loadMoreEnd, no further onLoadMore calls are made.
        viewModel.myArticles.observe(this, new Observer<Page<Article>>() {
            @Override
            public void onChanged(Page<Article> page) {
                binding.swipeRefresh.setRefreshing(false);
                // Only the article total is set here; the comment total is passed as null and is
                // sent separately by the myComments observer below.
                EventBus.getDefault().post(new MyArticleTotalChangeEvent(page.getTotal(), null));
                MyArticleFragment.this.adapter.addData(page.getData());
                if (page.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        //加载我的评论次数
        viewModel.myComments.observe(this, new Observer<Page<Comment>>() {
            @Override
            public void onChanged(Page<Comment> page) {
                EventBus.getDefault().post(new MyArticleTotalChangeEvent(null, page.getTotal()));
            }
        });

        adapter = new MyArticleAdapter();
        // Load-more asks for the next page with false, the same flag the first load uses; the
        // result comes back through the myArticles observer above.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                MyArticleFragment.this.viewModel.getMyArticleList(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        // The first page is requested only after the adapter is built and attached, because the
        // observer appends the results into it.
        viewModel.getMyArticleList(false);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing is needed because the observer only appends; without it a refresh would
                // show the old rows followed by the reloaded ones. Unlike the first load and
                // load-more, this call passes true.
                adapter.setNewInstance(new ArrayList<>());
                viewModel.getMyArticleList(true);
            }
        });

        //加载我的评论
        viewModel.listMyComments(true);

        initItemButton();


    }

    private void initItemButton() {

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Article item = (Article) adapter.getData().get(position);
                // Only published articles (status 1) open the detail screen; taps on pending or
                // rejected rows do nothing.
                if (item.getStatus() == 1) {
                    RouterUtils.toArticleDetail((Activity) getContext(), item.getId());
                }
            }
        });


        // Registers btn_more so that its clicks go to the child-click listener rather than to the
        // row click listener.
        adapter.addChildClickViewIds(R.id.btn_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Article item = (Article) adapter.getData().get(position);
                if (view.getId() == R.id.btn_more) {
                    // Only rejected articles get the edit and delete menu; any other status shows
                    // a toast saying the current status allows no action.
                    if (item.getStatus() == -1) {
                        menuListPosition = position;
                        showMenu(view);
                    } else ToastUtils.showLong("当前状态不允许操作");
                }
            }
        });
    }

    /**
     * 显示菜单
     */
    private void showMenu(View view) {

        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.inflate(R.menu.my_article_menu);
        // The fragment itself handles the chosen item, and it finds the article through
        // menuListPosition, which is set before the menu is shown.
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Article article = adapter.getData().get(menuListPosition);
        int id = item.getItemId();
        // Any menu item other than btn_edit falls through to the delete branch.
        if (id == R.id.btn_edit) {
            // The list row supplies only the title and a short description, so the full content
            // for a new draft comes from this detail request.
            articleViewModel.contentInfo((long) article.getId(), new DefaultCallBack<ArticleDetail>(getContext()) {
                @Override
                public void onResponse(SimpleResponse<ArticleDetail, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        // If a local draft for this article already exists, it is reused
                        // unchanged, so it takes precedence over the server content just fetched.
                        CGXArticle cgxArticle = cgxViewModel.getByArticleId(article.getId());
                        //本地没有草稿时用服务端内容新建
                        if (cgxArticle == null) {
                            cgxArticle = new CGXArticle();
                            cgxArticle.setArticleId((long) article.getId());
                            cgxArticle.setTitle(article.getTitle());
                            cgxArticle.setContent(response.succeed().getContent());
                            cgxViewModel.saveOrUpdate(cgxArticle);
                        }
                        Bundle b = new Bundle();
                        // The publish screen gets the local draft's id, not the article id, under
                        // article_publish_key.
                        b.putSerializable("article_publish_key", cgxArticle.getId());
                        MyArticleFragment.this.startActivity(ArticlePublishActivity.class, b);
                        getActivity().finish();
                    }
                }
            });
        } else {
            articleViewModel.deleteArticleById((long) article.getId(), new DefaultCallBack<String>(getContext()) {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        // The row is removed only when the server reports success; if the delete
                        // fails, the list stays as it was.
                        adapter.remove(menuListPosition);
                    }
                }
            });
        }

        // Returning true marks the menu click as handled.
        return true;
    }

    /**
     * Row adapter; implementing LoadMoreModule is what makes getLoadMoreModule available for the
     * paging footer.
     */
    private static class MyArticleAdapter extends BaseQuickAdapter<Article, BaseViewHolder> implements LoadMoreModule {
        public MyArticleAdapter() {
            super(R.layout.item_list_article_self);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(BaseViewHolder holder, Article item) {
            TextView title = holder.getView(R.id.title);
            final TextView content = holder.getView(R.id.content);
            TextView yueduNum = holder.getView(R.id.yuedu_num);
            TextView dianzanNum = holder.getView(R.id.dz_num);
            TextView pinglunNum = holder.getView(R.id.pinglun_num);
            TextView status = holder.getView(R.id.status);
            TextView reason = holder.getView(R.id.reason_text);

            title.setText(item.getTitle());
            content.setText(item.getShortDesc());
            // Each count is joined with an empty string so that setText receives text; an int
            // passed directly would be read as a string resource id.
            yueduNum.setText(item.getHits() + "");
            dianzanNum.setText(item.getLike() + "");
            pinglunNum.setText(item.getComments() + "");
            status.setText(statusMap.get(item.getStatus()));
            // Both branches set visibility because row views are recycled. Otherwise a view that
            // last showed a rejected article would keep its reason visible on a different row.
            if (item.getStatus() == -1) {
                reason.setVisibility(View.VISIBLE);
                reason.setText(item.getReason_text());
            } else reason.setVisibility(View.GONE);
        }
    }
}
