/*
 * Builds a popup menu for one comment row, leaves out the items whose ids were given to hideIds,
 * and runs the chosen action on the comment read from the adapter at the stored position.
 * setAdapterItem must be called before showMenu, because each click reads the adapter and
 * position, and sharing also reads contentView. A reply is forwarded with this row's position.
 * Deleting asks for confirmation before the server call and removes the row only after a
 * successful response.
 */
package com.dalsavel.app.widgets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import cn.jiguang.share.android.api.ShareParams;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;
import com.dalsavel.app.ui.article.ArticleDetailViewModel;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.utils.RouterUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * "More" menu of a comment row. Items (ids usable with hideIds):
 * 0 reply (CommentWidget; the new reply goes to the OnRefreshListener with the row's position),
 * 1 share the row as an image (ShareWidget), 2 delete the comment (Repo.CommentDel, then the row is removed),
 * 3 open the commented article.
 */
public class CommentMenuWidget {

    /**
     * These ids also set the menu order and index the titles array in showMenu, so they must stay
     * 0 to 3 in this order.
     */
    private static final int ITEM_REPLY = 0;
    private static final int ITEM_SHARE = 1;
    private static final int ITEM_DELETE = 2;
    private static final int ITEM_ARTICLE = 3;

    private final Activity activity;
    private final ArticleDetailViewModel articleDetailViewModel;
    private final SelfViewModel selfViewModel;
    /**
     * Empty by default, so all four items show.
     */
    private int[] hideIds = new int[0];
    private OnRefreshListener onRefreshListener;
    private View contentView;
    private BaseQuickAdapter adapter;
    private int position;

    public CommentMenuWidget(Activity activity, UserViewModel userViewModel,
                             ArticleDetailViewModel articleDetailViewModel, SelfViewModel selfViewModel) {
        this.activity = activity;
        this.articleDetailViewModel = articleDetailViewModel;
        this.selfViewModel = selfViewModel;
    }

    /**
     * The given array replaces any earlier set rather than adding to it.
     */
    public CommentMenuWidget hideIds(int... ids) {
        this.hideIds = ids;
        return this;
    }

    public CommentMenuWidget setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    /* contentView: the row's content, drawn for the image share; adapter/position: the row */
    public CommentMenuWidget setAdapterItem(View contentView, BaseQuickAdapter adapter, int position) {
        // The position is captured now and used at click time, when the row at that index is read.
        this.contentView = contentView;
        this.adapter = adapter;
        this.position = position;
        return this;
    }

    public void showMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        Menu menu = popupMenu.getMenu();
        String[] titles = {"回复", "分享", "删除", "查看原文"};
        // Item n uses titles[n] and order n, so the remaining items keep their relative order when
        // some are hidden.
        for (int id = 0; id < titles.length; id++) {
            if (!isHidden(id)) {
                menu.add(Menu.NONE, id, id, titles[id]);
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The comment is read when an item is clicked, and the adapter's data must hold
                // Comment objects for the cast.
                Comment comment = (Comment) adapter.getData().get(position);
                switch (item.getItemId()) {
                    case ITEM_REPLY:
                        reply(comment);
                        break;
                    case ITEM_SHARE:
                        shareImage();
                        break;
                    case ITEM_DELETE:
                        confirmDelete(comment);
                        break;
                    case ITEM_ARTICLE:
                        RouterUtils.toArticleDetail(activity, comment.getArticle_id());
                        break;
                }
                // Returning true marks every click as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    private boolean isHidden(int id) {
        // A linear scan is enough because there are at most four ids.
        for (int hide : hideIds) {
            if (hide == id) {
                return true;
            }
        }
        return false;
    }

    private void reply(Comment comment) {
        new CommentWidget(activity, articleDetailViewModel)
                .setTipMsg("回复:" + comment.getNickname())
                .setReplyInfo(comment.getId())
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(Integer p, Object data) {
                        // CommentWidget reports a null position; this row's position is passed on
                        // instead, so the owner knows which comment received the reply.
                        onRefreshListener.onRefresh(position, data);
                    }
                })
                .showCommentView();
    }

    private void shareImage() {
        // The cached bitmap is copied before it is handed to the share. A null cache passes null
        // image data on.
        Bitmap cache = contentView.getDrawingCache();
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setImageData(cache == null ? null : Bitmap.createBitmap(cache));
        new ShareWidget(activity, selfViewModel).setShareParas(shareParams).showShareView();
    }

    private void confirmDelete(Comment comment) {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("删除评论")
                .setContentText("确定删除这条评论吗？")
                .setCancelText("取消")
                .setConfirmText("删除")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The confirm dialog is dismissed before the request starts.
                        sDialog.dismiss();
                        delete(comment);
                    }
                })
                .show();
    }

    private void delete(Comment comment) {
        Map<String, String> paras = new HashMap<>();
        paras.put("comment_id", comment.getId() + "");
        KK.Post(Repo.CommentDel, paras, new DefaultCallBack<String>(activity) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // super runs the shared DefaultCallBack handling before the row is touched.
                super.onResponse(response);
                if (response.isSucceed()) {
                    // Only a successful response removes the row; on failure the list is
                    // unchanged.
                    adapter.removeAt(position);
                    ToastUtils.showShort("删除成功");
                }
            }
        });
    }
}
