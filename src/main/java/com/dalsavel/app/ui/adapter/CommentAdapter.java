/*
 * Binds Comment records into a list whose layout depends on the mode set through setFrom, and
 * handles taps on each row's more button, like area and avatar. A like tap calls the article view
 * model; only after a successful response does it flip the local like flag, adjust the count and
 * redraw that row. The more button opens a CommentMenuWidget built from the three view models, and
 * the widget reports back through onRefresh, which either inserts a new comment or raises a reply
 * count. Set the mode before rows are bound, because convert and both handlers read it every time.
 */
package com.dalsavel.app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.AuthorReply;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.article.ArticleDetailViewModel;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.CommentMenuWidget;
import com.dalsavel.app.widgets.OnRefreshListener;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> implements LoadMoreModule, OnItemChildClickListener, OnRefreshListener {

    //    items 中的小 view 点击和长按事件，需要在 adapter 中调用 addChildClickViewIds 和 addChildLongClickViewIds
    private int from = 0;
    /**
     * Used for like requests and passed to every comment menu; the other two view models are only
     * handed on to the menu.
     */
    private final ArticleDetailViewModel articleDetailViewModel;
    private final UserViewModel userViewModel;
    private final SelfViewModel selfViewModel;

    /**
     * Rows use item_list_my_comment, and an empty list shows view_list_empty. The adapter
     * registers itself as the child click listener, so onItemChildClick receives taps on the three
     * registered views.
     */
    public CommentAdapter(ArticleDetailViewModel articleDetailViewModel, UserViewModel userViewModel, SelfViewModel selfViewModel) {
        super(R.layout.item_list_my_comment);
        setEmptyView(R.layout.view_list_empty);
        addChildClickViewIds(R.id.btn_more, R.id.ly_dianz, R.id.user_avatar);
        this.articleDetailViewModel = articleDetailViewModel;
        this.userViewModel = userViewModel;
        this.selfViewModel = selfViewModel;
        setOnItemChildClickListener(this);
    }

    /**
     * Mode read by convert, onItemChildClick and onRefresh. 0 shows the article title and a
     * published label, 1 shows author replies and the reply count, and any other value hides both
     * title and status. The default is 0.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, Comment item) {
        TextView articleTitle = holder.getView(R.id.article_title);
        TextView commentStatus = holder.getView(R.id.comment_status);
        ImageView userAvatar = holder.getView(R.id.user_avatar);
        ImageView dianzImage = holder.getView(R.id.image_dianz);
        TextView userNickname = holder.getView(R.id.user_nickname);
        TextView txtComment = holder.getView(R.id.txt_comment);
        TextView replyTime = holder.getView(R.id.reply_time);
        TextView txDz = holder.getView(R.id.tx_dz);
        LinearLayout ly_zz_reply = holder.getView(R.id.ly_zz_reply);

        // Rows are recycled, so the reply container is emptied first; otherwise replies from an
        // earlier binding would pile up.
        if (from == 1 && item.getAuthor_reply_lists() != null) {
            ly_zz_reply.removeAllViews();
            ly_zz_reply.setVisibility(View.VISIBLE);
            for (AuthorReply authorReply : item.getAuthor_reply_lists()) {
                // Each reply inflates its own row and swaps the "--" placeholder in the template
                // text for the reply's nickname and content; template text without "--" shows
                // unchanged.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_zz_reply, null);
                TextView txZz = view.findViewById(R.id.tx_zz);
                txZz.setText(txZz.getText().toString().replace("--", authorReply.getNickname()));
                TextView txZzComment = view.findViewById(R.id.tx_zz_coment);
                txZzComment.setText(txZzComment.getText().toString().replace("--", authorReply.getContent()));
                ly_zz_reply.addView(view);
            }
        } else {
            ly_zz_reply.setVisibility(View.GONE);
        }

        if (from != 0) {
            articleTitle.setVisibility(View.GONE);
        } else {
            articleTitle.setText(item.getTitle());
        }

        if (from == 0) {
            commentStatus.setText("已发布");
        } else if (from == 1) {
            // For example, a reply_count of 4 shows "4 回复".
            commentStatus.setText(item.getReply_count() + " 回复");
        } else {
            commentStatus.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(item.getAvatar()).into(userAvatar);
        userNickname.setText(item.getNickname());
        txtComment.setText(item.getContent());
        replyTime.setText(item.getCreate_time());
        // Concatenating with an empty string turns the numeric count into text; setSelected
        // switches the like icon between its states.
        txDz.setText(item.getLike_count() + "");
        dianzImage.setSelected(item.getIs_like());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The adapter passed in is this one, since it registered itself as the listener, so the
        // position indexes this adapter's data.
        final Comment itemComment = (Comment) adapter.getData().get(position);
        if (view.getId() == R.id.btn_more) {

            // In mode 0 the menu hides nothing. In other modes id 3 is always hidden, and id 2 is
            // hidden as well when getCanDelete is false.
            if (from == 0) {
                showCommentMenu(view, position);
            } else {
                if (itemComment.getCanDelete()) {
                    showCommentMenu(view, position, 3);
                } else {
                    showCommentMenu(view, position, 2, 3);
                }
            }
        } else if (view.getId() == R.id.ly_dianz) {
            // Sends "0" to remove a like and "1" to add one, and changes local state only after a
            // successful response, so a failed call leaves the row as it was. For example, a liked
            // comment with 5 likes becomes unliked with 4, and only that position is redrawn.
            if (itemComment.getIs_like()) {
                articleDetailViewModel.commentDZ(itemComment.getId() + "", "0", new DefaultCallBack<String>(getContext()) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            itemComment.setIs_like(false);
                            itemComment.setLike_count(itemComment.getLike_count() - 1);
                            // 刷新这条数据
                            adapter.notifyItemChanged(position);
                        }
                    }
                });

            } else {
                articleDetailViewModel.commentDZ(itemComment.getId() + "", "1", new DefaultCallBack<String>(getContext()) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            itemComment.setIs_like(true);
                            itemComment.setLike_count(itemComment.getLike_count() + 1);
                            // 刷新这条数据
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        } else if (view.getId() == R.id.user_avatar) {
            // The context is cast to Activity, so this adapter must be attached with an Activity
            // context.
            RouterUtils.toUserHomePage((Activity) getContext(), itemComment.getMember_id());
        }
    }

    /**
     * hideIds go straight to the menu. The menu also gets the row's ly_view with its drawing cache
     * turned on, plus this adapter and the position, and it reports changes back through
     * onRefresh.
     */
    private void showCommentMenu(View view, int position, int... hideIds) {
        View ly_content_view = getViewByPosition(position, R.id.ly_view);
        ly_content_view.setDrawingCacheEnabled(true);
        new CommentMenuWidget((Activity) getContext(), userViewModel, articleDetailViewModel, selfViewModel).hideIds(hideIds).setOnRefreshListener(this).setAdapterItem(ly_content_view, this, position).showMenu(view);
    }

    @Override
    public void onRefresh(Integer position, @Nullable Object data) {
        // A Comment payload outside mode 1 is a new comment: mode 2 inserts it at index 1, other
        // modes at index 0, and the whole list redraws. Every other case, including a Comment in
        // mode 1, treats position as the row whose reply count grows by one, for example from 2 to
        // 3. A null position does nothing.
        if (data instanceof Comment && from != 1) {
            addData(from != 2 ? 0 : 1, (Comment) data);
            notifyDataSetChanged();
        } else {
            if (position != null) {
                Comment comment = getItem(position);
                comment.setReply_count(comment.getReply_count() + 1);
                notifyDataSetChanged();
            }
        }
    }
}
