/*
 * Binds the user invitation layout: a QR code image, two counter texts, a share button, two text
 * views used as buttons and the app's Toolbar, under a LinearLayout. Both inflate overloads end in
 * bind. bind checks seven ids in a fixed order and either returns a fully populated binding or
 * throws with the first missing id's name. Callers fill imageQrcode, textBeans and textPerson and
 * attach handlers to btnShare, btnMore and btnShop.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityUserInvitIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, despite the btn prefix. The same holds for btnShop; only
   * btnShare is a Button.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView btnShop;

  /**
   * A plain ImageView, so callers must supply any QR bitmap themselves; the binding only locates
   * the view.
   */
  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final TextView textBeans;

  @NonNull
  public final TextView textPerson;

  @NonNull
  public final Toolbar toolBar;

  private ActivityUserInvitIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull Button btnShare, @NonNull TextView btnShop, @NonNull ImageView imageQrcode,
      @NonNull TextView textBeans, @NonNull TextView textPerson, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.btnShop = btnShop;
    this.imageQrcode = imageQrcode;
    this.textBeans = textBeans;
    this.textPerson = textPerson;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInvitIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInvitIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so the binding always wraps the inflated root.
    // The parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.activity_user_invit_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInvitIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup under test. If text_beans is missing, btn_more through image_qrcode
    // have passed and the exception names text_beans.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      TextView btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      ImageView imageQrcode = rootView.findViewById(id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.text_beans;
      TextView textBeans = rootView.findViewById(id);
      if (textBeans == null) {
        break missingId;
      }

      id = R.id.text_person;
      TextView textPerson = rootView.findViewById(id);
      if (textPerson == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView is the last check. A layout whose top element is another
      // type fails here with ClassCastException rather than the missing-view message.
      return new ActivityUserInvitIndexBinding((LinearLayout) rootView, btnMore, btnShare, btnShop,
          imageQrcode, textBeans, textPerson, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
