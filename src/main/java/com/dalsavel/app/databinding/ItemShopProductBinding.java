/*
 * Holds the views of the item_shop_product layout: a CardView root, the goExchange Button, the
 * price and title TextViews, and the tvImage ImageView. Inflation and binding share one path,
 * since both inflate overloads end by calling bind. bind checks each view for null before the
 * private constructor stores it.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * Binding实现视图绑定
 */
public final class ItemShopProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button goExchange;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvImage;

  private ItemShopProductBinding(@NonNull CardView rootView, @NonNull Button goExchange,
      @NonNull TextView price, @NonNull TextView title, @NonNull ImageView tvImage) {
    this.rootView = rootView;
    this.goExchange = goExchange;
    this.price = price;
    this.title = title;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to derive the root's layout params and, when attachToParent is true, as
   * the target of addView. A true flag with a null parent therefore throws NullPointerException.
   */
  @NonNull
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.go_exchange;
      Button goExchange = rootView.findViewById(id);
      if (goExchange == null) {
        break missingId;
      }

      // findViewById is generic, so the cast happens at this assignment. A view with id price that
      // is not a TextView throws ClassCastException here rather than being reported as missing.
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_image;
      ImageView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      return new ItemShopProductBinding((CardView) rootView, goExchange, price, title, tvImage);
    }
    // Reached only through a break, so id names the first of go_exchange, price, title and
    // tv_image that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
