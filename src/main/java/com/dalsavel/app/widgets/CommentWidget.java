/*
 * Opens a bottom sheet with a text box and the keyboard shown, then submits the trimmed text
 * through the view model. replyComment is used when a comment id was set, and addComment
 * otherwise. The sheet stays open on empty input or a failed request and closes only after a
 * success, when the result is passed to the listener, so a listener must be set before submitting.
 */
package com.dalsavel.app.widgets;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ViewBottomCommentBinding;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.article.ArticleDetailViewModel;

/**
 * Bottom input (view_bottom_comment) to comment on the article, or to reply to a comment after setReplyInfo(id).
 * The new Comment the server returns goes to the OnRefreshListener (position null).
 */
public class CommentWidget {

    private final Activity activity;
    private final ArticleDetailViewModel viewModel;
    private OnRefreshListener onRefreshListener;
    private String tipMsg;
    /**
     * Boxed so that null means a top-level comment; setReplyInfo stores the id here.
     */
    private Integer replyId;

    public CommentWidget(Activity activity, ArticleDetailViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public CommentWidget setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    public CommentWidget setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
        return this;
    }

    public CommentWidget setReplyInfo(int commentId) {
        this.replyId = commentId;
        return this;
    }

    public void showCommentView() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        ViewBottomCommentBinding binding = ViewBottomCommentBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // STATE_VISIBLE opens the keyboard together with the sheet, and ADJUST_RESIZE shrinks the
        // window so the input stays above the keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Without a tip, the hint from the layout stays.
        if (tipMsg != null) {
            binding.commentContent.setHint(tipMsg);
        }
        binding.btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only whitespace count as empty.
                String content = binding.commentContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                // One callback serves both request kinds; replyId picks the toast text.
                DefaultCallBack<Comment> callBack = new DefaultCallBack<Comment>(activity) {
                    @Override
                    public void onResponse(SimpleResponse<Comment, String> response) {
                        // super runs the shared response handling before the success branch.
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            dialog.dismiss();
                            ToastUtils.showShort(replyId == null ? "评论成功" : "回复成功");
                            onRefreshListener.onRefresh(null, response.succeed());
                        }
                    }
                };
                if (replyId == null) {
                    viewModel.addComment(content, callBack);
                } else {
                    viewModel.replyComment(replyId, content, callBack);
                }
            }
        });
        dialog.show();
        // Focus is requested after show so the keyboard attaches to the input.
        binding.commentContent.requestFocus();
    }
}
