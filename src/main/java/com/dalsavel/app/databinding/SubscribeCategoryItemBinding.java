/*
 * Binds the subscribe_category_item layout, whose RelativeLayout root is exposed both by getRoot
 * and as rlSubscribe. Besides its own inflate path, its bind is called by SubscribeActivityBinding
 * on the category_layout child. The checks here therefore also decide whether that outer binding
 * succeeds.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * Binding实现视图绑定
 */
public final class SubscribeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNew;

  /**
   * Same object as rootView. bind assigns the root itself rather than looking it up, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final TextView textItem;

  private SubscribeCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconNew, @NonNull RelativeLayout rlSubscribe,
      @NonNull TextView textItem) {
    this.rootView = rootView;
    this.iconNew = iconNew;
    this.rlSubscribe = rlSubscribe;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but never through the inflater's own attach. A true
   * attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static SubscribeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static SubscribeCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only icon_new and text_item are searched for. icon_new is checked first, so it is the one
    // named when both are absent.
    missingId: {
      id = R.id.icon_new;
      ImageView iconNew = rootView.findViewById(id);
      if (iconNew == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a RelativeLayout but does
      // contain icon_new throws ClassCastException before text_item is checked.
      RelativeLayout rlSubscribe = (RelativeLayout) rootView;

      id = R.id.text_item;
      TextView textItem = rootView.findViewById(id);
      if (textItem == null) {
        break missingId;
      }

      return new SubscribeCategoryItemBinding((RelativeLayout) rootView, iconNew, rlSubscribe,
          textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
