/*
 * Binds the fragment_public_nav layout, whose root must be a FrameLayout, and exposes its
 * identified children as typed final fields. Views come either from inflate, which builds the
 * layout and hands the root to bind, or from bind on an existing tree. bind checks each id in turn
 * and throws naming the first missing one, so a constructed binding has no null fields.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class FragmentPublicNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout btnMsg;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RelativeLayout btnSign;

  @NonNull
  public final View hasNewMsg;

  /**
   * Typed as plain View, as is hasNewMsg above, so only View-level methods such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View isSignFlag;

  private FragmentPublicNavBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout btnMsg, @NonNull TextView btnSearch, @NonNull RelativeLayout btnSign,
      @NonNull View hasNewMsg, @NonNull View isSignFlag) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnMsg = btnMsg;
    this.btnSearch = btnSearch;
    this.btnSign = btnSign;
    this.hasNewMsg = hasNewMsg;
    this.isSignFlag = isSignFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not parent, is returned; parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_public_nav, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break lands after this block, where id still holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      RelativeLayout btnMsg = rootView.findViewById(id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      RelativeLayout btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.has_new_msg;
      View hasNewMsg = rootView.findViewById(id);
      if (hasNewMsg == null) {
        break missingId;
      }

      id = R.id.is_sign_flag;
      View isSignFlag = rootView.findViewById(id);
      if (isSignFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPublicNavBinding((FrameLayout) rootView, backBtn, btnMsg, btnSearch,
          btnSign, hasNewMsg, isSignFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
