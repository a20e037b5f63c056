/*
 * Binds the sign layout, whose root is a RelativeLayout, to typed fields for an icon, back and
 * sign buttons, three TextViews named day_bai, day_ge and day_shi, a RecyclerView, several labels
 * and a CircleImageView avatar. inflate creates the tree from activity_sign and passes it to bind.
 * bind checks twelve child IDs in order and returns only when all are present. The main field is
 * not looked up by ID: it is the root itself, so main and getRoot return the same object.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beanIcon;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final TextView dayBai;

  @NonNull
  public final TextView dayGe;

  @NonNull
  public final TextView dayShi;

  @NonNull
  public final RecyclerView listView;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView signTip;

  @NonNull
  public final TextView titleLbl;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userTotalSign;

  private ActivitySignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView beanIcon,
      @NonNull ImageButton btnBack, @NonNull Button btnSign, @NonNull TextView dayBai,
      @NonNull TextView dayGe, @NonNull TextView dayShi, @NonNull RecyclerView listView,
      @NonNull RelativeLayout main, @NonNull TextView signTip, @NonNull TextView titleLbl,
      @NonNull CircleImageView userAvatar, @NonNull TextView userNickname,
      @NonNull TextView userTotalSign) {
    this.rootView = rootView;
    this.beanIcon = beanIcon;
    this.btnBack = btnBack;
    this.btnSign = btnSign;
    this.dayBai = dayBai;
    this.dayGe = dayGe;
    this.dayShi = dayShi;
    this.listView = listView;
    this.main = main;
    this.signTip = signTip;
    this.titleLbl = titleLbl;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.userTotalSign = userTotalSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the detached root.
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes the root's layout parameters; the root is added by hand when
   * attachToParent is true, and a null parent then throws a NullPointerException.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing view; with
    // user_avatar and user_total_sign both absent, user_avatar is reported because it is checked
    // first.
    missingId: {
      id = R.id.bean_icon;
      ImageView beanIcon = rootView.findViewById(id);
      if (beanIcon == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.day_bai;
      TextView dayBai = rootView.findViewById(id);
      if (dayBai == null) {
        break missingId;
      }

      id = R.id.day_ge;
      TextView dayGe = rootView.findViewById(id);
      if (dayGe == null) {
        break missingId;
      }

      id = R.id.day_shi;
      TextView dayShi = rootView.findViewById(id);
      if (dayShi == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast here, between the list_view and sign_tip lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before any later ID is checked, and a missing
      // sign_tip would not be reported in that case.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.sign_tip;
      TextView signTip = rootView.findViewById(id);
      if (signTip == null) {
        break missingId;
      }

      id = R.id.title_lbl;
      TextView titleLbl = rootView.findViewById(id);
      if (titleLbl == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The lookup is assigned to CircleImageView, so a plain ImageView carrying this ID fails
      // with ClassCastException rather than the missing-view error.
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_total_sign;
      TextView userTotalSign = rootView.findViewById(id);
      if (userTotalSign == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail once the one that set main has passed.
      return new ActivitySignBinding((RelativeLayout) rootView, beanIcon, btnBack, btnSign, dayBai,
          dayGe, dayShi, listView, main, signTip, titleLbl, userAvatar, userNickname,
          userTotalSign);
    }
    // getResourceName gives the readable resource name of the ID stored at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
