/*
 * Binds the item_list_order_virtual layout, a CardView root with three text views: txOrderStatus,
 * txOrderTime and txTitle. These carry the same names and types as three of the fields in
 * ItemListOrderPhysicalBinding, which adds tvImage and txNum. bind resolves the three in order and
 * throws on the first missing one.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * The class that responsible for inflating layout and containing viewBinding instance for the related layout.
 */
@SuppressWarnings("all") // suppress unchecked, deprecation, rawtype warnings
public final class ItemListOrderVirtualBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txOrderStatus;

  @NonNull
  public final TextView txOrderTime;

  @NonNull
  public final TextView txTitle;

  private ItemListOrderVirtualBinding(@NonNull CardView rootView, @NonNull TextView txOrderStatus,
      @NonNull TextView txOrderTime, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.txOrderStatus = txOrderStatus;
    this.txOrderTime = txOrderTime;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching waits for the addView below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_order_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderVirtualBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block can report exactly which ID was
    // missing.
    missingId: {
      id = R.id.tx_order_status;
      TextView txOrderStatus = rootView.findViewById(id);
      if (txOrderStatus == null) {
        break missingId;
      }

      id = R.id.tx_order_time;
      TextView txOrderTime = rootView.findViewById(id);
      if (txOrderTime == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the cast requires the root to be a CardView.
      return new ItemListOrderVirtualBinding((CardView) rootView, txOrderStatus, txOrderTime,
          txTitle);
    }
    // Builds the error from the resource name of the failed ID, for example ending in id/tx_title
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
