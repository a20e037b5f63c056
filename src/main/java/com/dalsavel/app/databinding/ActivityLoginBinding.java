/*
 * Maps the activity_login layout to a single object holding seventeen required child views as
 * public final fields, with the ConstraintLayout root exposed only through getRoot. Callers obtain
 * it from either inflate overload or from bind on an already inflated view, and both inflate paths
 * end in bind. bind resolves the children one at a time in a fixed order and calls the private
 * constructor only once every lookup has returned non-null, so a partial binding is never
 * returned. The first absent child aborts the whole call with an exception naming it.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.XEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Filled by bind with the passed view cast to ConstraintLayout. A layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreeTipView;

  @NonNull
  public final Button btnGetYzm;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWeixin;

  @NonNull
  public final Button btnYzmLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final XEditText inputPhone;

  @NonNull
  public final XEditText inputYzm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutYzmLogin;

  @NonNull
  public final LinearLayout lyThreepartLogin;

  @NonNull
  public final LinearLayout lyXy;

  @NonNull
  public final LinearLayout selectLoginType;

  @NonNull
  public final TextView switchOneLogin;

  @NonNull
  public final TextView switchYzmLogin;

  @NonNull
  public final TextView txAgreement;

  @NonNull
  public final CircleImageView userAvatar;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreeTipView, @NonNull Button btnGetYzm, @NonNull ImageView btnQq,
      @NonNull ImageView btnWeixin, @NonNull Button btnYzmLogin, @NonNull CheckBox checkbox,
      @NonNull XEditText inputPhone, @NonNull XEditText inputYzm, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutYzmLogin, @NonNull LinearLayout lyThreepartLogin,
      @NonNull LinearLayout lyXy, @NonNull LinearLayout selectLoginType,
      @NonNull TextView switchOneLogin, @NonNull TextView switchYzmLogin,
      @NonNull TextView txAgreement, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.agreeTipView = agreeTipView;
    this.btnGetYzm = btnGetYzm;
    this.btnQq = btnQq;
    this.btnWeixin = btnWeixin;
    this.btnYzmLogin = btnYzmLogin;
    this.checkbox = checkbox;
    this.inputPhone = inputPhone;
    this.inputYzm = inputYzm;
    this.ivBack = ivBack;
    this.layoutYzmLogin = layoutYzmLogin;
    this.lyThreepartLogin = lyThreepartLogin;
    this.lyXy = lyXy;
    this.selectLoginType = selectLoginType;
    this.switchOneLogin = switchOneLogin;
    this.switchYzmLogin = switchYzmLogin;
    this.txAgreement = txAgreement;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attachment, if requested, happens just below, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when any check breaks out of this block it holds
    // the id that was not found. Order matters for the report: with both btn_qq and btn_weixin
    // absent, btn_qq is checked first, the break skips every later lookup, and only btn_qq appears
    // in the message.
    missingId: {
      id = R.id.agree_tip_view;
      LinearLayout agreeTipView = rootView.findViewById(id);
      if (agreeTipView == null) {
        break missingId;
      }

      id = R.id.btn_get_yzm;
      Button btnGetYzm = rootView.findViewById(id);
      if (btnGetYzm == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ImageView btnQq = rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      ImageView btnWeixin = rootView.findViewById(id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.btn_yzm_login;
      Button btnYzmLogin = rootView.findViewById(id);
      if (btnYzmLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // findViewById is generic, so the declared type XEditText is cast implicitly. A view with
      // this id of an unrelated class fails with ClassCastException rather than being reported as
      // missing.
      id = R.id.input_phone;
      XEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_yzm;
      XEditText inputYzm = rootView.findViewById(id);
      if (inputYzm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_yzm_login;
      LinearLayout layoutYzmLogin = rootView.findViewById(id);
      if (layoutYzmLogin == null) {
        break missingId;
      }

      id = R.id.ly_threepart_login;
      LinearLayout lyThreepartLogin = rootView.findViewById(id);
      if (lyThreepartLogin == null) {
        break missingId;
      }

      id = R.id.ly_xy;
      LinearLayout lyXy = rootView.findViewById(id);
      if (lyXy == null) {
        break missingId;
      }

      id = R.id.select_login_type;
      LinearLayout selectLoginType = rootView.findViewById(id);
      if (selectLoginType == null) {
        break missingId;
      }

      id = R.id.switch_one_login;
      TextView switchOneLogin = rootView.findViewById(id);
      if (switchOneLogin == null) {
        break missingId;
      }

      id = R.id.switch_yzm_login;
      TextView switchYzmLogin = rootView.findViewById(id);
      if (switchYzmLogin == null) {
        break missingId;
      }

      id = R.id.tx_agreement;
      TextView txAgreement = rootView.findViewById(id);
      if (txAgreement == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreeTipView, btnGetYzm, btnQq,
          btnWeixin, btnYzmLogin, checkbox, inputPhone, inputYzm, ivBack, layoutYzmLogin,
          lyThreepartLogin, lyXy, selectLoginType, switchOneLogin, switchYzmLogin, txAgreement,
          userAvatar);
    }
    // Runs only after a break. The id is translated to its full resource name, for example one
    // ending in id/btn_qq, and the call ends in a NullPointerException instead of returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
