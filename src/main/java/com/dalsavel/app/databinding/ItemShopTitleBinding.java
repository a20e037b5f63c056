/*
 * Binds the item_shop_title layout: a RelativeLayout root holding two TextViews, productTitle and
 * toSetting. The inflate overloads only inflate, and optionally attach, before calling bind. bind
 * also works on a view inflated elsewhere, as long as its root is a RelativeLayout holding both
 * ids.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * Binding实现视图绑定
 */
public final class ItemShopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView toSetting;

  private ItemShopTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView productTitle,
      @NonNull TextView toSetting) {
    this.rootView = rootView;
    this.productTitle = productTitle;
    this.toSetting = toSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and is never allowed to attach. With
   * attachToParent true, parent must be non-null for addView to succeed.
   */
  @NonNull
  public static ItemShopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // product_title is checked before to_setting, so if both are absent the exception names
    // product_title.
    missingId: {
      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.to_setting;
      TextView toSetting = rootView.findViewById(id);
      if (toSetting == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when the given root is of another
      // type, even though both children were found.
      return new ItemShopTitleBinding((RelativeLayout) rootView, productTitle, toSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
