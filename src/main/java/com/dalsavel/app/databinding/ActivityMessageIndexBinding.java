/*
 * Wraps an inflated activity_message_index layout and keeps a typed reference to each of its
 * nineteen named child views, so callers read fields instead of searching the tree themselves. A
 * caller either passes a LayoutInflater to inflate, which builds the tree and hands its root to
 * bind, or passes an already built root straight to bind. bind looks up every id in a fixed order
 * and either returns a binding whose fields are all non-null or throws naming the first id it
 * could not find. The root must itself be a LinearLayout, because bind casts it before building
 * the instance.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

/**
 * Instances come only from bind, so every field points at a view that existed under the root when
 * bind ran; nothing else is stored.
 */
public final class ActivityMessageIndexBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContentLbl;

  @NonNull
  public final TextView commentCountLbl;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final ImageView iconNotice;

  @NonNull
  public final ImageView iconSys;

  @NonNull
  public final TextView likeContentLbl;

  @NonNull
  public final TextView likeCountLbl;

  @NonNull
  public final TextView noticeContentLbl;

  @NonNull
  public final TextView noticeCountLbl;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView sysContentLbl;

  @NonNull
  public final TextView sysCountLbl;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout vComment;

  @NonNull
  public final RelativeLayout vLike;

  @NonNull
  public final LinearLayout vMain;

  @NonNull
  public final RelativeLayout vNotice;

  @NonNull
  public final RelativeLayout vSys;

  /**
   * Private so that no instance can skip bind's null checks; it only stores the references it is
   * given.
   */
  private ActivityMessageIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContentLbl, @NonNull TextView commentCountLbl,
      @NonNull ImageView iconComment, @NonNull ImageView iconLike, @NonNull ImageView iconNotice,
      @NonNull ImageView iconSys, @NonNull TextView likeContentLbl, @NonNull TextView likeCountLbl,
      @NonNull TextView noticeContentLbl, @NonNull TextView noticeCountLbl,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView sysContentLbl,
      @NonNull TextView sysCountLbl, @NonNull Toolbar toolBar, @NonNull RelativeLayout vComment,
      @NonNull RelativeLayout vLike, @NonNull LinearLayout vMain, @NonNull RelativeLayout vNotice,
      @NonNull RelativeLayout vSys) {
    this.rootView = rootView;
    this.commentContentLbl = commentContentLbl;
    this.commentCountLbl = commentCountLbl;
    this.iconComment = iconComment;
    this.iconLike = iconLike;
    this.iconNotice = iconNotice;
    this.iconSys = iconSys;
    this.likeContentLbl = likeContentLbl;
    this.likeCountLbl = likeCountLbl;
    this.noticeContentLbl = noticeContentLbl;
    this.noticeCountLbl = noticeCountLbl;
    this.swipeRefresh = swipeRefresh;
    this.sysContentLbl = sysContentLbl;
    this.sysCountLbl = sysCountLbl;
    this.toolBar = toolBar;
    this.vComment = vComment;
    this.vLike = vLike;
    this.vMain = vMain;
    this.vNotice = vNotice;
    this.vSys = vSys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to decide where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent; the
    // parent is still passed so the inflater can give the root layout params that fit that parent.
    View root = inflater.inflate(R.layout.activity_message_index, parent, false);
    // attachToParent true needs a non-null parent, since the root is added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageIndexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is assigned before every findViewById, so after a break it still holds the id of the
    // lookup that failed.
    missingId: {
      // Lookups stop at the first miss in this order: with both comment_count_lbl and tool_bar
      // absent, the error names comment_count_lbl and tool_bar is never checked.
      id = R.id.comment_content_lbl;
      TextView commentContentLbl = rootView.findViewById(id);
      if (commentContentLbl == null) {
        break missingId;
      }

      id = R.id.comment_count_lbl;
      TextView commentCountLbl = rootView.findViewById(id);
      if (commentCountLbl == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      ImageView iconComment = rootView.findViewById(id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.icon_like;
      ImageView iconLike = rootView.findViewById(id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.icon_notice;
      ImageView iconNotice = rootView.findViewById(id);
      if (iconNotice == null) {
        break missingId;
      }

      id = R.id.icon_sys;
      ImageView iconSys = rootView.findViewById(id);
      if (iconSys == null) {
        break missingId;
      }

      id = R.id.like_content_lbl;
      TextView likeContentLbl = rootView.findViewById(id);
      if (likeContentLbl == null) {
        break missingId;
      }

      id = R.id.like_count_lbl;
      TextView likeCountLbl = rootView.findViewById(id);
      if (likeCountLbl == null) {
        break missingId;
      }

      id = R.id.notice_content_lbl;
      TextView noticeContentLbl = rootView.findViewById(id);
      if (noticeContentLbl == null) {
        break missingId;
      }

      id = R.id.notice_count_lbl;
      TextView noticeCountLbl = rootView.findViewById(id);
      if (noticeCountLbl == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // findViewById searches the root and all of its descendants, so each view is found from the
      // root whatever its nesting.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.sys_content_lbl;
      TextView sysContentLbl = rootView.findViewById(id);
      if (sysContentLbl == null) {
        break missingId;
      }

      id = R.id.sys_count_lbl;
      TextView sysCountLbl = rootView.findViewById(id);
      if (sysCountLbl == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.v_comment;
      RelativeLayout vComment = rootView.findViewById(id);
      if (vComment == null) {
        break missingId;
      }

      id = R.id.v_like;
      RelativeLayout vLike = rootView.findViewById(id);
      if (vLike == null) {
        break missingId;
      }

      id = R.id.v_main;
      LinearLayout vMain = rootView.findViewById(id);
      if (vMain == null) {
        break missingId;
      }

      id = R.id.v_notice;
      RelativeLayout vNotice = rootView.findViewById(id);
      if (vNotice == null) {
        break missingId;
      }

      id = R.id.v_sys;
      RelativeLayout vSys = rootView.findViewById(id);
      if (vSys == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityMessageIndexBinding((LinearLayout) rootView, commentContentLbl,
          commentCountLbl, iconComment, iconLike, iconNotice, iconSys, likeContentLbl, likeCountLbl,
          noticeContentLbl, noticeCountLbl, swipeRefresh, sysContentLbl, sysCountLbl, toolBar,
          vComment, vLike, vMain, vNotice, vSys);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind reports the absent view at once, instead of a null field failing later
    // wherever it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
