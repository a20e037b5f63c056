/*
 * Binds the activity_article_detail layout, whose root is a RelativeLayout, to typed final fields.
 * The tree holds an AppBarLayout, CollapsingToolbarLayout, NestedScrollView, RecyclerView,
 * SwipeRefreshLayout, FlexboxLayout, a LikeView and a CircleImageView alongside plain text, button
 * and image views. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves all 32 children by id in a fixed order before calling the private constructor, so an
 * instance exists only when every view was found. Callers then reach views through the fields and
 * take the whole tree from getRoot().
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalsavel.app.R;
import com.dalsavel.app.widgets.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the private constructor, which only bind calls, so an
 * instance cannot be built with a view left out.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot(), whose covariant return type gives callers a
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView articleBody;

  @NonNull
  public final TextView btnCopy;

  /**
   * btnDianz and btnDianz2 have different types, a RelativeLayout and a LikeView. bind enforces
   * each type when it assigns the lookup result, so a layout element of another class under either
   * id raises ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnDianz;

  @NonNull
  public final LikeView btnDianz2;

  @NonNull
  public final TextView btnDown;

  @NonNull
  public final RelativeLayout btnFengxiang;

  @NonNull
  public final Button btnFlag;

  @NonNull
  public final Button btnGz;

  @NonNull
  public final TextView btnPinglun;

  @NonNull
  public final TextView btnSharePyq;

  @NonNull
  public final TextView btnShareWx;

  @NonNull
  public final RelativeLayout btnShoucang;

  @NonNull
  public final TextView btnShoucang2;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RelativeLayout lyBtnPl;

  @NonNull
  public final NestedScrollView lyScrollView;

  @NonNull
  public final CoordinatorLayout lyTop;

  @NonNull
  public final TextView preViewNum;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final FlexboxLayout searchWord;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx appcompat Toolbar, whereas the publish and report bindings use
   * com.dalsavel.app.widgets.Toolbar under their tool_bar id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The element under user_avatar must be a de.hdodenhof CircleImageView or a subclass of it, or
   * the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userFans;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final ImageView viewDianz;

  @NonNull
  public final ImageView viewFenxiang;

  @NonNull
  public final ImageView viewPinglunNum;

  @NonNull
  public final ImageView viewShoucang;

  /**
   * The constructor stores the references without checking them, so the non-null guarantee on the
   * fields rests entirely on the lookups in bind.
   */
  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView articleBody,
      @NonNull TextView btnCopy, @NonNull RelativeLayout btnDianz, @NonNull LikeView btnDianz2,
      @NonNull TextView btnDown, @NonNull RelativeLayout btnFengxiang, @NonNull Button btnFlag,
      @NonNull Button btnGz, @NonNull TextView btnPinglun, @NonNull TextView btnSharePyq,
      @NonNull TextView btnShareWx, @NonNull RelativeLayout btnShoucang,
      @NonNull TextView btnShoucang2, @NonNull CollapsingToolbarLayout collToolBar,
      @NonNull RecyclerView commentList, @NonNull RelativeLayout lyBtnPl,
      @NonNull NestedScrollView lyScrollView, @NonNull CoordinatorLayout lyTop,
      @NonNull TextView preViewNum, @NonNull TextView publishTime,
      @NonNull FlexboxLayout searchWord, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull CircleImageView userAvatar,
      @NonNull TextView userFans, @NonNull TextView userNickname, @NonNull ImageView viewDianz,
      @NonNull ImageView viewFenxiang, @NonNull ImageView viewPinglunNum,
      @NonNull ImageView viewShoucang) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.articleBody = articleBody;
    this.btnCopy = btnCopy;
    this.btnDianz = btnDianz;
    this.btnDianz2 = btnDianz2;
    this.btnDown = btnDown;
    this.btnFengxiang = btnFengxiang;
    this.btnFlag = btnFlag;
    this.btnGz = btnGz;
    this.btnPinglun = btnPinglun;
    this.btnSharePyq = btnSharePyq;
    this.btnShareWx = btnShareWx;
    this.btnShoucang = btnShoucang;
    this.btnShoucang2 = btnShoucang2;
    this.collToolBar = collToolBar;
    this.commentList = commentList;
    this.lyBtnPl = lyBtnPl;
    this.lyScrollView = lyScrollView;
    this.lyTop = lyTop;
    this.preViewNum = preViewNum;
    this.publishTime = publishTime;
    this.searchWord = searchWord;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userFans = userFans;
    this.userNickname = userNickname;
    this.viewDianz = viewDianz;
    this.viewFenxiang = viewFenxiang;
    this.viewPinglunNum = viewPinglunNum;
    this.viewShoucang = viewShoucang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent's layout parameters still apply to the root
    // while the return value stays the inflated root rather than the parent. addView below then
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // This holds the id being searched and is updated before each lookup, so the throw after the
    // block can name the view that was missing.
    int id;
    // The labeled block acts as a forward jump. Any break skips the constructor call and lands on
    // the throw below, so a partial binding is never returned.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first in that
      // order is reported, starting with app_bar_layout.
      id = R.id.app_bar_layout;
      // findViewById searches rootView and its descendants. Its generic return type makes each
      // assignment a checked cast, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.article_body;
      TextView articleBody = rootView.findViewById(id);
      if (articleBody == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_dianz;
      RelativeLayout btnDianz = rootView.findViewById(id);
      if (btnDianz == null) {
        break missingId;
      }

      id = R.id.btn_dianz2;
      LikeView btnDianz2 = rootView.findViewById(id);
      if (btnDianz2 == null) {
        break missingId;
      }

      id = R.id.btn_down;
      TextView btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_fengxiang;
      RelativeLayout btnFengxiang = rootView.findViewById(id);
      if (btnFengxiang == null) {
        break missingId;
      }

      id = R.id.btn_flag;
      Button btnFlag = rootView.findViewById(id);
      if (btnFlag == null) {
        break missingId;
      }

      id = R.id.btn_gz;
      Button btnGz = rootView.findViewById(id);
      if (btnGz == null) {
        break missingId;
      }

      id = R.id.btn_pinglun;
      TextView btnPinglun = rootView.findViewById(id);
      if (btnPinglun == null) {
        break missingId;
      }

      id = R.id.btn_share_pyq;
      TextView btnSharePyq = rootView.findViewById(id);
      if (btnSharePyq == null) {
        break missingId;
      }

      id = R.id.btn_share_wx;
      TextView btnShareWx = rootView.findViewById(id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.btn_shoucang;
      RelativeLayout btnShoucang = rootView.findViewById(id);
      if (btnShoucang == null) {
        break missingId;
      }

      id = R.id.btn_shoucang2;
      TextView btnShoucang2 = rootView.findViewById(id);
      if (btnShoucang2 == null) {
        break missingId;
      }

      id = R.id.coll_tool_bar;
      CollapsingToolbarLayout collToolBar = rootView.findViewById(id);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.ly_btn_pl;
      RelativeLayout lyBtnPl = rootView.findViewById(id);
      if (lyBtnPl == null) {
        break missingId;
      }

      id = R.id.ly_scroll_view;
      NestedScrollView lyScrollView = rootView.findViewById(id);
      if (lyScrollView == null) {
        break missingId;
      }

      id = R.id.ly_top;
      CoordinatorLayout lyTop = rootView.findViewById(id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.pre_view_num;
      TextView preViewNum = rootView.findViewById(id);
      if (preViewNum == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.search_word;
      FlexboxLayout searchWord = rootView.findViewById(id);
      if (searchWord == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Because each lookup is scoped to rootView, views with the ids title or toolbar outside
      // this tree do not interfere.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_fans;
      TextView userFans = rootView.findViewById(id);
      if (userFans == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.view_dianz;
      ImageView viewDianz = rootView.findViewById(id);
      if (viewDianz == null) {
        break missingId;
      }

      id = R.id.view_fenxiang;
      ImageView viewFenxiang = rootView.findViewById(id);
      if (viewFenxiang == null) {
        break missingId;
      }

      id = R.id.view_pinglun_num;
      ImageView viewPinglunNum = rootView.findViewById(id);
      if (viewPinglunNum == null) {
        break missingId;
      }

      id = R.id.view_shoucang;
      ImageView viewShoucang = rootView.findViewById(id);
      if (viewShoucang == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // surfaces as ClassCastException once every child has been found.
      return new ActivityArticleDetailBinding((RelativeLayout) rootView, appBarLayout, articleBody,
          btnCopy, btnDianz, btnDianz2, btnDown, btnFengxiang, btnFlag, btnGz, btnPinglun,
          btnSharePyq, btnShareWx, btnShoucang, btnShoucang2, collToolBar, commentList, lyBtnPl,
          lyScrollView, lyTop, preViewNum, publishTime, searchWord, swipeRefresh, title, toolbar,
          userAvatar, userFans, userNickname, viewDianz, viewFenxiang, viewPinglunNum, viewShoucang
          );
    }
    // For example, if btn_gz is absent, id still holds R.id.btn_gz and the message ends with its
    // package:id/btn_gz resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
