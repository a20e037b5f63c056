/*
 * Binds the fragment_main_self layout, which has a ScrollView root and 41 required child views.
 * Four same-shaped groups (comment, like, read, share) each combine an ImageView, title and reward
 * TextViews, a current TextView and a go Button. inflate creates the view tree and hands its root
 * to bind. bind looks each child up once, in ID-name order, and either returns a holder whose
 * public final fields keep the references or throws, naming the first ID it could not find.
 * Callers then read the fields directly instead of searching the tree again.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainSelfBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot. getRoot narrows the ViewBinding return
   * type to ScrollView, so callers get scroll methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All six btn* fields are declared as TextView, not Button. Code using them sees only TextView
   * and View methods, whatever subclass the layout actually uses.
   */
  @NonNull
  public final TextView btnCgx;

  @NonNull
  public final TextView btnMyLike;

  @NonNull
  public final TextView btnMyLs;

  @NonNull
  public final TextView btnMySc;

  @NonNull
  public final TextView btnMyzw;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentReward;

  @NonNull
  public final TextView commentTitle;

  /**
   * These four current* TextViews belong one to each group, in the same comment, like, read, share
   * order as the go* Buttons below.
   */
  @NonNull
  public final TextView currentComment;

  @NonNull
  public final TextView currentLike;

  @NonNull
  public final TextView currentRead;

  @NonNull
  public final TextView currentShare;

  /**
   * goComment, goLike, goRead and goShare are Buttons, but goEdit is a TextView and goSetting an
   * ImageView. The go prefix does not fix the widget type.
   */
  @NonNull
  public final Button goComment;

  @NonNull
  public final TextView goEdit;

  @NonNull
  public final Button goLike;

  @NonNull
  public final Button goRead;

  @NonNull
  public final ImageView goSetting;

  @NonNull
  public final Button goShare;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeReward;

  @NonNull
  public final TextView likeTitle;

  /**
   * ly1 and lyGoSetting are RelativeLayout containers. Because they are ViewGroups, listeners or
   * child lookups can be applied to the whole block they hold.
   */
  @NonNull
  public final RelativeLayout ly1;

  @NonNull
  public final RelativeLayout lyGoSetting;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView readImg;

  @NonNull
  public final TextView readReward;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView shareReward;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ImageView switchMode;

  /**
   * The five tx* fields are plain TextViews with no further type constraint.
   */
  @NonNull
  public final TextView txDz;

  @NonNull
  public final TextView txFans;

  @NonNull
  public final TextView txGz;

  @NonNull
  public final TextView txZs;

  @NonNull
  public final TextView txZwd;

  /**
   * CircleImageView comes from the de.hdodenhof library and extends ImageView. The layout's
   * user_avatar element must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userInfo;

  private FragmentMainSelfBinding(@NonNull ScrollView rootView, @NonNull TextView btnCgx,
      @NonNull TextView btnMyLike, @NonNull TextView btnMyLs, @NonNull TextView btnMySc,
      @NonNull TextView btnMyzw, @NonNull TextView btnPublish, @NonNull ImageView commentImg,
      @NonNull TextView commentReward, @NonNull TextView commentTitle,
      @NonNull TextView currentComment, @NonNull TextView currentLike,
      @NonNull TextView currentRead, @NonNull TextView currentShare, @NonNull Button goComment,
      @NonNull TextView goEdit, @NonNull Button goLike, @NonNull Button goRead,
      @NonNull ImageView goSetting, @NonNull Button goShare, @NonNull ImageView levelIcon,
      @NonNull ImageView likeImg, @NonNull TextView likeReward, @NonNull TextView likeTitle,
      @NonNull RelativeLayout ly1, @NonNull RelativeLayout lyGoSetting, @NonNull TextView nickName,
      @NonNull ImageView readImg, @NonNull TextView readReward, @NonNull TextView readTitle,
      @NonNull ImageView shareImg, @NonNull TextView shareReward, @NonNull TextView shareTitle,
      @NonNull ImageView switchMode, @NonNull TextView txDz, @NonNull TextView txFans,
      @NonNull TextView txGz, @NonNull TextView txZs, @NonNull TextView txZwd,
      @NonNull CircleImageView userAvatar, @NonNull TextView userId, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.btnCgx = btnCgx;
    this.btnMyLike = btnMyLike;
    this.btnMyLs = btnMyLs;
    this.btnMySc = btnMySc;
    this.btnMyzw = btnMyzw;
    this.btnPublish = btnPublish;
    this.commentImg = commentImg;
    this.commentReward = commentReward;
    this.commentTitle = commentTitle;
    this.currentComment = currentComment;
    this.currentLike = currentLike;
    this.currentRead = currentRead;
    this.currentShare = currentShare;
    this.goComment = goComment;
    this.goEdit = goEdit;
    this.goLike = goLike;
    this.goRead = goRead;
    this.goSetting = goSetting;
    this.goShare = goShare;
    this.levelIcon = levelIcon;
    this.likeImg = likeImg;
    this.likeReward = likeReward;
    this.likeTitle = likeTitle;
    this.ly1 = ly1;
    this.lyGoSetting = lyGoSetting;
    this.nickName = nickName;
    this.readImg = readImg;
    this.readReward = readReward;
    this.readTitle = readTitle;
    this.shareImg = shareImg;
    this.shareReward = shareReward;
    this.shareTitle = shareTitle;
    this.switchMode = switchMode;
    this.txDz = txDz;
    this.txFans = txFans;
    this.txGz = txGz;
    this.txZs = txZs;
    this.txZwd = txZwd;
    this.userAvatar = userAvatar;
    this.userId = userId;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into layout
    // params. A container that later adds the root applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root, not the parent, so bind
    // searches the right tree. addView then does any attaching; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSelfBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before calling findViewById. A break therefore leaves id set to the
    // first missing view, and the code after the block turns it into the exception message. The
    // lookups follow ID-name order, so the alphabetically first missing ID is reported.
    missingId: {
      id = R.id.btn_cgx;
      // findViewById searches rootView and all its descendants. Its generic return is cast at this
      // assignment, so a view with this ID but another class throws ClassCastException here,
      // before the null check.
      TextView btnCgx = rootView.findViewById(id);
      if (btnCgx == null) {
        break missingId;
      }

      id = R.id.btn_my_like;
      TextView btnMyLike = rootView.findViewById(id);
      if (btnMyLike == null) {
        break missingId;
      }

      id = R.id.btn_my_ls;
      TextView btnMyLs = rootView.findViewById(id);
      if (btnMyLs == null) {
        break missingId;
      }

      id = R.id.btn_my_sc;
      TextView btnMySc = rootView.findViewById(id);
      if (btnMySc == null) {
        break missingId;
      }

      id = R.id.btn_myzw;
      TextView btnMyzw = rootView.findViewById(id);
      if (btnMyzw == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = rootView.findViewById(id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_reward;
      TextView commentReward = rootView.findViewById(id);
      if (commentReward == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = rootView.findViewById(id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.current_comment;
      TextView currentComment = rootView.findViewById(id);
      if (currentComment == null) {
        break missingId;
      }

      id = R.id.current_like;
      TextView currentLike = rootView.findViewById(id);
      if (currentLike == null) {
        break missingId;
      }

      id = R.id.current_read;
      TextView currentRead = rootView.findViewById(id);
      if (currentRead == null) {
        break missingId;
      }

      id = R.id.current_share;
      TextView currentShare = rootView.findViewById(id);
      if (currentShare == null) {
        break missingId;
      }

      id = R.id.go_comment;
      Button goComment = rootView.findViewById(id);
      if (goComment == null) {
        break missingId;
      }

      id = R.id.go_edit;
      TextView goEdit = rootView.findViewById(id);
      if (goEdit == null) {
        break missingId;
      }

      id = R.id.go_like;
      Button goLike = rootView.findViewById(id);
      if (goLike == null) {
        break missingId;
      }

      id = R.id.go_read;
      Button goRead = rootView.findViewById(id);
      if (goRead == null) {
        break missingId;
      }

      id = R.id.go_setting;
      ImageView goSetting = rootView.findViewById(id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.go_share;
      Button goShare = rootView.findViewById(id);
      if (goShare == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_reward;
      TextView likeReward = rootView.findViewById(id);
      if (likeReward == null) {
        break missingId;
      }

      id = R.id.like_title;
      TextView likeTitle = rootView.findViewById(id);
      if (likeTitle == null) {
        break missingId;
      }

      // ly1 is checked before ly_go_setting because '1' sorts before '_', which keeps the ID-name
      // order used throughout.
      id = R.id.ly1;
      RelativeLayout ly1 = rootView.findViewById(id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_go_setting;
      RelativeLayout lyGoSetting = rootView.findViewById(id);
      if (lyGoSetting == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.read_img;
      ImageView readImg = rootView.findViewById(id);
      if (readImg == null) {
        break missingId;
      }

      id = R.id.read_reward;
      TextView readReward = rootView.findViewById(id);
      if (readReward == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = rootView.findViewById(id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_reward;
      TextView shareReward = rootView.findViewById(id);
      if (shareReward == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      ImageView switchMode = rootView.findViewById(id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.tx_dz;
      TextView txDz = rootView.findViewById(id);
      if (txDz == null) {
        break missingId;
      }

      id = R.id.tx_fans;
      TextView txFans = rootView.findViewById(id);
      if (txFans == null) {
        break missingId;
      }

      id = R.id.tx_gz;
      TextView txGz = rootView.findViewById(id);
      if (txGz == null) {
        break missingId;
      }

      id = R.id.tx_zs;
      TextView txZs = rootView.findViewById(id);
      if (txZs == null) {
        break missingId;
      }

      id = R.id.tx_zwd;
      TextView txZwd = rootView.findViewById(id);
      if (txZwd == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The cast to CircleImageView happens at this assignment. An ordinary ImageView under this
      // ID fails with ClassCastException, not the missing-view exception.
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws. Arguments must follow the constructor's
      // parameter order exactly. Many neighbours share the TextView type, so swapping two of them
      // still compiles but binds the wrong views.
      return new FragmentMainSelfBinding((ScrollView) rootView, btnCgx, btnMyLike, btnMyLs,
          btnMySc, btnMyzw, btnPublish, commentImg, commentReward, commentTitle, currentComment,
          currentLike, currentRead, currentShare, goComment, goEdit, goLike, goRead, goSetting,
          goShare, levelIcon, likeImg, likeReward, likeTitle, ly1, lyGoSetting, nickName, readImg,
          readReward, readTitle, shareImg, shareReward, shareTitle, switchMode, txDz, txFans, txGz,
          txZs, txZwd, userAvatar, userId, userInfo);
    }
    // Example: if every lookup through tx_zwd succeeds but user_avatar is absent, id holds
    // R.id.user_avatar. The message is then "Missing required view with ID: " followed by a name
    // of the form package:id/user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
