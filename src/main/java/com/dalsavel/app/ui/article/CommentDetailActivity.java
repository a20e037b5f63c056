/*
 * Shows one comment, passed as a Serializable extra under COMMENT_INFO, as the first list item
 * with its replies below it. Replies are requested through ArticleDetailViewModel.getAllReplyList
 * when the adapter's load-more fires. Each page published on listReplies is appended, and
 * load-more is ended when a page reports no next page. Pull-to-refresh clears the list, resets the
 * view model's comment paging and puts the root comment back. Replies written through
 * CommentWidget come back via onRefresh and are inserted just below the root.
 */
package com.dalsavel.app.ui.article;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityCommentDetailBinding;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.CommentAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.widgets.CommentWidget;
import com.dalsavel.app.widgets.OnRefreshListener;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class CommentDetailActivity extends BaseActivity<ActivityCommentDetailBinding> implements OnRefreshListener {

    public final static String COMMENT_INFO = "comment id";

    private ArticleDetailViewModel viewModel;
    private CommentAdapter adapter;
    private Comment comment;
    private UserViewModel userViewModel;
    private SelfViewModel selfViewModel;

    @Override
    protected ActivityCommentDetailBinding onCreateBinding() {
        return ActivityCommentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        // Extras are expected to be present and to hold a Comment put as a Serializable.
        comment = (Comment) getIntent().getExtras().getSerializable(COMMENT_INFO);
        viewModel = getViewModel(ArticleDetailViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);
        selfViewModel = getViewModel(SelfViewModel.class);
        binding.toolBar.setTitle("评论详情");
        binding.btnPinglun.setText("回复:" + comment.getNickname());
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //清空数据
                adapter.setNewData(new ArrayList<>());
                viewModel.resetCommentPage();
                adapter.addData(comment);
            }
        });
        binding.btnPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showComment(comment.getId(), comment.getNickname());
            }
        });
        viewModel.listReplies.observe(this, new Observer<Page<Comment>>() {
            @Override
            public void onChanged(Page<Comment> commentPage) {
                // Each emission stops the refresh spinner and appends the page; loadMoreComplete
                // allows another load, while loadMoreEnd stops further requests.
                binding.swipeRefresh.setRefreshing(false);
                adapter.addData(commentPage.getData());
                if (commentPage.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter = new CommentAdapter(viewModel, userViewModel, selfViewModel);
        adapter.setFrom(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page of replies to this comment; the results arrive through
                // the listReplies observer above, not here.
                viewModel.getAllReplyList(false, comment.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));
        // The root comment is added first so it is item 0, and replies follow it.
        adapter.addData(comment);
    }

    private void showComment(int id, String nickname) {
        CommentWidget commentWidget = new CommentWidget(this, viewModel);
        // The reply target is this comment's id, and the widget reports a posted reply back
        // through onRefresh below.
        commentWidget.setOnRefreshListener(this).setTipMsg("回复:" + nickname).setReplyInfo(id).showCommentView();
    }

    @Override
    public void onRefresh(Integer fromType, @Nullable Object data) {
        Comment comment = (Comment) data;
        adapter.addData(1, comment);
        adapter.notifyDataSetChanged();
    }
}
