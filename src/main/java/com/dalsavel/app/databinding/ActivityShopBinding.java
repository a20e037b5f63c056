/*
 * Binds the shop layout, a LinearLayout root holding a product RecyclerView and the app Toolbar.
 * Each inflate overload creates the tree from activity_shop and calls bind. bind looks up
 * list_product and then tool_bar, and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final Toolbar toolBar;

  private ActivityShopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listProduct, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.listProduct = listProduct;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only; with attachToParent true, parent must be non-null for
   * the manual addView.
   */
  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when both views are absent the message names list_product,
    // the first one checked.
    missingId: {
      id = R.id.list_product;
      RecyclerView listProduct = rootView.findViewById(id);
      if (listProduct == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must also be a LinearLayout for the
      // cast to pass.
      return new ActivityShopBinding((LinearLayout) rootView, listProduct, toolBar);
    }
    // getResourceName renders the failed ID as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
