/*
 * Binds the item_list_my_comment layout, a CardView root with twelve typed fields for its text,
 * status, author, reply area and the lyDianz, imageDianz and txDz group. Both inflate overloads
 * defer to bind. bind looks up eleven of those fields by ID in alphabetical order and throws on
 * the first one that is null. The twelfth, lyView, is never looked up: it is the root itself, so
 * lyView and getRoot return the same object.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class that responsible for inflating layout and containing viewBinding instance for the related layout.
 */
@SuppressWarnings("all") // suppress unchecked, deprecation, rawtype warnings
public final class ItemListMyCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articleTitle;

  /**
   * Typed ImageView here, while ItemListFlagBinding types its btn_more as LinearLayout; each
   * binding follows its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final ImageView imageDianz;

  @NonNull
  public final LinearLayout lyDianz;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than through
   * findViewById, so it never goes through a null check.
   */
  @NonNull
  public final CardView lyView;

  @NonNull
  public final LinearLayout lyZzReply;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView txDz;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  private ItemListMyCommentBinding(@NonNull CardView rootView, @NonNull TextView articleTitle,
      @NonNull ImageView btnMore, @NonNull TextView commentStatus, @NonNull ImageView imageDianz,
      @NonNull LinearLayout lyDianz, @NonNull CardView lyView, @NonNull LinearLayout lyZzReply,
      @NonNull TextView replyTime, @NonNull TextView txDz, @NonNull TextView txtComment,
      @NonNull CircleImageView userAvatar, @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.btnMore = btnMore;
    this.commentStatus = commentStatus;
    this.imageDianz = imageDianz;
    this.lyDianz = lyDianz;
    this.lyView = lyView;
    this.lyZzReply = lyZzReply;
    this.replyTime = replyTime;
    this.txDz = txDz;
    this.txtComment = txtComment;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by the addView below, so a
    // true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_list_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMyCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the failed ID and skips everything
    // after it, including construction.
    missingId: {
      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.comment_status;
      TextView commentStatus = rootView.findViewById(id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.image_dianz;
      ImageView imageDianz = rootView.findViewById(id);
      if (imageDianz == null) {
        break missingId;
      }

      id = R.id.ly_dianz;
      LinearLayout lyDianz = rootView.findViewById(id);
      if (lyDianz == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root; this cast and the one in the
      // constructor call both require the root to be a CardView.
      CardView lyView = (CardView) rootView;

      id = R.id.ly_zz_reply;
      LinearLayout lyZzReply = rootView.findViewById(id);
      if (lyZzReply == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = rootView.findViewById(id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.tx_dz;
      TextView txDz = rootView.findViewById(id);
      if (txDz == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      // rootView and lyView receive the same CardView instance.
      return new ItemListMyCommentBinding((CardView) rootView, articleTitle, btnMore, commentStatus,
          imageDianz, lyDianz, lyView, lyZzReply, replyTime, txDz, txtComment, userAvatar,
          userNickname);
    }
    // Turns the failed int ID into its package:type/name string, for example ending in
    // id/ly_zz_reply when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
