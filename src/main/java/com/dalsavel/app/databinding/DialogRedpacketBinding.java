/*
 * Binds the dialog_redpacket layout to fourteen view references plus a RelativeLayout root:
 * labels, image views, buttons and several RelativeLayout panels. inflate and bind take the same
 * path as the other bindings here, with one difference. mainContent is not looked up by id but is
 * the root itself, so mainContent and getRoot return the same object. bind checks each remaining
 * id in a fixed order and throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class DialogRedpacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beansLbl;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnInvit1;

  @NonNull
  public final Button btnInvit2;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView contentLbl;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout newUser;

  @NonNull
  public final RelativeLayout noMore;

  @NonNull
  public final TextView titleLbl;

  @NonNull
  public final ImageView vBeans;

  @NonNull
  public final RelativeLayout vMain;

  @NonNull
  public final RelativeLayout vResult;

  /**
   * Private; bind passes the root twice, once as rootView and once as mainContent.
   */
  private DialogRedpacketBinding(@NonNull RelativeLayout rootView, @NonNull TextView beansLbl,
      @NonNull ImageView btnClose, @NonNull Button btnInvit1, @NonNull Button btnInvit2,
      @NonNull Button btnOpen, @NonNull Button btnSubmit, @NonNull TextView contentLbl,
      @NonNull RelativeLayout mainContent, @NonNull RelativeLayout newUser,
      @NonNull RelativeLayout noMore, @NonNull TextView titleLbl, @NonNull ImageView vBeans,
      @NonNull RelativeLayout vMain, @NonNull RelativeLayout vResult) {
    this.rootView = rootView;
    this.beansLbl = beansLbl;
    this.btnClose = btnClose;
    this.btnInvit1 = btnInvit1;
    this.btnInvit2 = btnInvit2;
    this.btnOpen = btnOpen;
    this.btnSubmit = btnSubmit;
    this.contentLbl = contentLbl;
    this.mainContent = mainContent;
    this.newUser = newUser;
    this.noMore = noMore;
    this.titleLbl = titleLbl;
    this.vBeans = vBeans;
    this.vMain = vMain;
    this.vResult = vResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the dialog layout's own root, and a non-null parent
    // only lends its layout params. Passing attachToParent true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.dialog_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedpacketBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks here with id left at that view's id, and the throw below names it.
    // For example, with btn_invit_1 found but btn_invit2 absent, id is R.id.btn_invit2.
    missingId: {
      id = R.id.beans_lbl;
      TextView beansLbl = rootView.findViewById(id);
      if (beansLbl == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_invit_1;
      Button btnInvit1 = rootView.findViewById(id);
      if (btnInvit1 == null) {
        break missingId;
      }

      id = R.id.btn_invit2;
      Button btnInvit2 = rootView.findViewById(id);
      if (btnInvit2 == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_lbl;
      TextView contentLbl = rootView.findViewById(id);
      if (contentLbl == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this entry can never be reported missing.
      // The cast runs before the remaining lookups: a root that is not a RelativeLayout throws
      // ClassCastException here even if a later id is also absent.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.new_user;
      RelativeLayout newUser = rootView.findViewById(id);
      if (newUser == null) {
        break missingId;
      }

      id = R.id.no_more;
      RelativeLayout noMore = rootView.findViewById(id);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.title_lbl;
      TextView titleLbl = rootView.findViewById(id);
      if (titleLbl == null) {
        break missingId;
      }

      id = R.id.v_beans;
      ImageView vBeans = rootView.findViewById(id);
      if (vBeans == null) {
        break missingId;
      }

      id = R.id.v_main;
      RelativeLayout vMain = rootView.findViewById(id);
      if (vMain == null) {
        break missingId;
      }

      id = R.id.v_result;
      RelativeLayout vResult = rootView.findViewById(id);
      if (vResult == null) {
        break missingId;
      }

      // The same root is cast again for rootView; it has already passed the cast above, so this
      // one cannot fail.
      return new DialogRedpacketBinding((RelativeLayout) rootView, beansLbl, btnClose, btnInvit1,
          btnInvit2, btnOpen, btnSubmit, contentLbl, mainContent, newUser, noMore, titleLbl, vBeans,
          vMain, vResult);
    }
    // Only reached through a break; resolves the numeric id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
