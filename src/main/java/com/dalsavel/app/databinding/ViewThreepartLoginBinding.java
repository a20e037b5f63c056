/*
 * Binds the view_threepart_login layout, whose root is a RelativeLayout rather than a
 * LinearLayout, exposing two ImageViews and two nested layouts as final fields. Both inflate
 * overloads build the tree and pass it to bind, which finds the four children in a fixed order and
 * throws naming the first one absent. Because the container layouts are fields too, callers can
 * show or hide whole sections without further lookups.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ViewThreepartLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWeixin;

  /**
   * The containers themselves are bound, and their declared classes must match the layout: the
   * lookups cast to LinearLayout here and to RelativeLayout for the top section.
   */
  @NonNull
  public final LinearLayout lyThreepartLogin;

  @NonNull
  public final RelativeLayout lyThreepartLoginTop;

  private ViewThreepartLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnQq,
      @NonNull ImageView btnWeixin, @NonNull LinearLayout lyThreepartLogin,
      @NonNull RelativeLayout lyThreepartLoginTop) {
    this.rootView = rootView;
    this.btnQq = btnQq;
    this.btnWeixin = btnWeixin;
    this.lyThreepartLogin = lyThreepartLogin;
    this.lyThreepartLoginTop = lyThreepartLoginTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreepartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreepartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_threepart_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThreepartLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // findViewById searches all descendants, so the buttons may sit inside either nested layout.
    // If btn_qq and btn_weixin are found but ly_threepart_login is missing, the message names that
    // id and the top layout is never searched.
    missingId: {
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

      id = R.id.ly_threepart_login;
      LinearLayout lyThreepartLogin = rootView.findViewById(id);
      if (lyThreepartLogin == null) {
        break missingId;
      }

      id = R.id.ly_threepart_login_top;
      RelativeLayout lyThreepartLoginTop = rootView.findViewById(id);
      if (lyThreepartLoginTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with a LinearLayout root fails here even
      // when all four children exist.
      return new ViewThreepartLoginBinding((RelativeLayout) rootView, btnQq, btnWeixin,
          lyThreepartLogin, lyThreepartLoginTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
