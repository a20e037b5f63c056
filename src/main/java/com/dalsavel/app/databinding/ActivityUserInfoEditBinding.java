/*
 * Binds the user info edit screen, a LinearLayout with the app's Toolbar, an avatar, a background
 * image and a list of rows. Each row is a RelativeLayout container (ly…) paired with a TextView
 * holding its value (user…, nickName). inflate delegates to bind. bind checks all twenty-seven ids
 * in a fixed order and throws a NullPointerException naming the first absent one. Callers set
 * click handling on the row containers and write current values into the matching TextViews.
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
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from userBg: img_user_bg is an ImageView, while user_bg below is a TextView inside
   * the lyUserBg row. They resolve to different views and cannot be swapped.
   */
  @NonNull
  public final ImageView imgUserBg;

  /**
   * The ly… fields are the row containers. Each has a TextView counterpart with the matching
   * suffix; lyNickName pairs with nickName.
   */
  @NonNull
  public final RelativeLayout lyNickName;

  @NonNull
  public final RelativeLayout lyUserAddress;

  @NonNull
  public final RelativeLayout lyUserAlipay;

  @NonNull
  public final RelativeLayout lyUserBg;

  @NonNull
  public final RelativeLayout lyUserBirthday;

  @NonNull
  public final RelativeLayout lyUserGrad;

  @NonNull
  public final RelativeLayout lyUserQm;

  @NonNull
  public final RelativeLayout lyUserQq;

  @NonNull
  public final RelativeLayout lyUserSchool;

  @NonNull
  public final RelativeLayout lyUserSchoolAddr;

  @NonNull
  public final RelativeLayout lyUserSex;

  @NonNull
  public final RelativeLayout lyUserWx;

  @NonNull
  public final TextView nickName;

  /**
   * This is com.dalsavel.app.widgets.Toolbar, so the tool_bar view in the layout must be of that
   * class for the assignment in bind to hold.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userAlipay;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userBg;

  @NonNull
  public final TextView userBirthday;

  @NonNull
  public final TextView userGrad;

  @NonNull
  public final TextView userQm;

  @NonNull
  public final TextView userQq;

  @NonNull
  public final TextView userSchool;

  @NonNull
  public final TextView userSchoolAddr;

  @NonNull
  public final TextView userSex;

  @NonNull
  public final TextView userWx;

  /**
   * All twelve RelativeLayout parameters and most of the TextViews share a type. A swapped
   * argument in bind's constructor call would compile and silently bind the wrong row, so the
   * order here, in bind's call and in the field assignments must stay in step.
   */
  private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUserBg,
      @NonNull RelativeLayout lyNickName, @NonNull RelativeLayout lyUserAddress,
      @NonNull RelativeLayout lyUserAlipay, @NonNull RelativeLayout lyUserBg,
      @NonNull RelativeLayout lyUserBirthday, @NonNull RelativeLayout lyUserGrad,
      @NonNull RelativeLayout lyUserQm, @NonNull RelativeLayout lyUserQq,
      @NonNull RelativeLayout lyUserSchool, @NonNull RelativeLayout lyUserSchoolAddr,
      @NonNull RelativeLayout lyUserSex, @NonNull RelativeLayout lyUserWx,
      @NonNull TextView nickName, @NonNull Toolbar toolBar, @NonNull TextView userAddress,
      @NonNull TextView userAlipay, @NonNull CircleImageView userAvatar, @NonNull TextView userBg,
      @NonNull TextView userBirthday, @NonNull TextView userGrad, @NonNull TextView userQm,
      @NonNull TextView userQq, @NonNull TextView userSchool, @NonNull TextView userSchoolAddr,
      @NonNull TextView userSex, @NonNull TextView userWx) {
    this.rootView = rootView;
    this.imgUserBg = imgUserBg;
    this.lyNickName = lyNickName;
    this.lyUserAddress = lyUserAddress;
    this.lyUserAlipay = lyUserAlipay;
    this.lyUserBg = lyUserBg;
    this.lyUserBirthday = lyUserBirthday;
    this.lyUserGrad = lyUserGrad;
    this.lyUserQm = lyUserQm;
    this.lyUserQq = lyUserQq;
    this.lyUserSchool = lyUserSchool;
    this.lyUserSchoolAddr = lyUserSchoolAddr;
    this.lyUserSex = lyUserSex;
    this.lyUserWx = lyUserWx;
    this.nickName = nickName;
    this.toolBar = toolBar;
    this.userAddress = userAddress;
    this.userAlipay = userAlipay;
    this.userAvatar = userAvatar;
    this.userBg = userBg;
    this.userBirthday = userBirthday;
    this.userGrad = userGrad;
    this.userQm = userQm;
    this.userQq = userQq;
    this.userSchool = userSchool;
    this.userSchoolAddr = userSchoolAddr;
    this.userSex = userSex;
    this.userWx = userWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and attached manually. The parent, if given, only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the id order below. With several views missing, only the earliest is
    // reported. For example, if ly_user_qq and user_qq are both gone, the message names
    // ly_user_qq.
    missingId: {
      id = R.id.img_user_bg;
      ImageView imgUserBg = rootView.findViewById(id);
      if (imgUserBg == null) {
        break missingId;
      }

      id = R.id.ly_nick_name;
      RelativeLayout lyNickName = rootView.findViewById(id);
      if (lyNickName == null) {
        break missingId;
      }

      id = R.id.ly_user_address;
      RelativeLayout lyUserAddress = rootView.findViewById(id);
      if (lyUserAddress == null) {
        break missingId;
      }

      id = R.id.ly_user_alipay;
      RelativeLayout lyUserAlipay = rootView.findViewById(id);
      if (lyUserAlipay == null) {
        break missingId;
      }

      id = R.id.ly_user_bg;
      RelativeLayout lyUserBg = rootView.findViewById(id);
      if (lyUserBg == null) {
        break missingId;
      }

      id = R.id.ly_user_birthday;
      RelativeLayout lyUserBirthday = rootView.findViewById(id);
      if (lyUserBirthday == null) {
        break missingId;
      }

      id = R.id.ly_user_grad;
      RelativeLayout lyUserGrad = rootView.findViewById(id);
      if (lyUserGrad == null) {
        break missingId;
      }

      id = R.id.ly_user_qm;
      RelativeLayout lyUserQm = rootView.findViewById(id);
      if (lyUserQm == null) {
        break missingId;
      }

      id = R.id.ly_user_qq;
      RelativeLayout lyUserQq = rootView.findViewById(id);
      if (lyUserQq == null) {
        break missingId;
      }

      id = R.id.ly_user_school;
      RelativeLayout lyUserSchool = rootView.findViewById(id);
      if (lyUserSchool == null) {
        break missingId;
      }

      id = R.id.ly_user_school_addr;
      RelativeLayout lyUserSchoolAddr = rootView.findViewById(id);
      if (lyUserSchoolAddr == null) {
        break missingId;
      }

      id = R.id.ly_user_sex;
      RelativeLayout lyUserSex = rootView.findViewById(id);
      if (lyUserSex == null) {
        break missingId;
      }

      id = R.id.ly_user_wx;
      RelativeLayout lyUserWx = rootView.findViewById(id);
      if (lyUserWx == null) {
        break missingId;
      }

      // findViewById searches only under this root, so ids such as nick_name or user_avatar, also
      // used in the home page binding, resolve to this layout's views.
      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = rootView.findViewById(id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_alipay;
      TextView userAlipay = rootView.findViewById(id);
      if (userAlipay == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_bg;
      TextView userBg = rootView.findViewById(id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.user_birthday;
      TextView userBirthday = rootView.findViewById(id);
      if (userBirthday == null) {
        break missingId;
      }

      id = R.id.user_grad;
      TextView userGrad = rootView.findViewById(id);
      if (userGrad == null) {
        break missingId;
      }

      id = R.id.user_qm;
      TextView userQm = rootView.findViewById(id);
      if (userQm == null) {
        break missingId;
      }

      id = R.id.user_qq;
      TextView userQq = rootView.findViewById(id);
      if (userQq == null) {
        break missingId;
      }

      id = R.id.user_school;
      TextView userSchool = rootView.findViewById(id);
      if (userSchool == null) {
        break missingId;
      }

      id = R.id.user_school_addr;
      TextView userSchoolAddr = rootView.findViewById(id);
      if (userSchoolAddr == null) {
        break missingId;
      }

      id = R.id.user_sex;
      TextView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.user_wx;
      TextView userWx = rootView.findViewById(id);
      if (userWx == null) {
        break missingId;
      }

      // Reaching this call means all twenty-seven lookups returned non-null. The only remaining
      // failure is the LinearLayout cast on the root.
      return new ActivityUserInfoEditBinding((LinearLayout) rootView, imgUserBg, lyNickName,
          lyUserAddress, lyUserAlipay, lyUserBg, lyUserBirthday, lyUserGrad, lyUserQm, lyUserQq,
          lyUserSchool, lyUserSchoolAddr, lyUserSex, lyUserWx, nickName, toolBar, userAddress,
          userAlipay, userAvatar, userBg, userBirthday, userGrad, userQm, userQq, userSchool,
          userSchoolAddr, userSex, userWx);
    }
    // Runs only after a break, with id still set to the failed lookup, so the message identifies
    // the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
