/*
 * Binds the view_like_vertical layout, a LinearLayout root holding a like view and a count
 * TextView. It uses the same ids and steps as ViewLikeHorizontalBinding but inflates a different
 * layout resource, so the two bindings are not interchangeable at inflate time, though bind
 * accepts either tree. bind finds both children in order and throws naming the first one absent.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ViewLikeVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class under iv_like is accepted and no cast happens at
   * lookup.
   */
  @NonNull
  public final View ivLike;

  @NonNull
  public final TextView txNumber;

  private ViewLikeVerticalBinding(@NonNull LinearLayout rootView, @NonNull View ivLike,
      @NonNull TextView txNumber) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.txNumber = txNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_like_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikeVerticalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup exits the block with id still pointing at that view, which is what the
    // error message reports.
    missingId: {
      id = R.id.iv_like;
      View ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tx_number;
      TextView txNumber = rootView.findViewById(id);
      if (txNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown here.
      return new ViewLikeVerticalBinding((LinearLayout) rootView, ivLike, txNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
