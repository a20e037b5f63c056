/*
 * Binds the item_list_address layout, a CardView root with a Button and three TextViews, into one
 * object with a final field per view. inflate creates the layout and passes the root to bind. bind
 * looks up each child by id, and the first absent id aborts with a NullPointerException naming it,
 * so no binding is built with a missing view.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ItemListAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txPhone;

  private ItemListAddressBinding(@NonNull CardView rootView, @NonNull Button btnDel,
      @NonNull TextView txAddress, @NonNull TextView txName, @NonNull TextView txPhone) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.txAddress = txAddress;
    this.txName = txName;
    this.txPhone = txPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CardView itself comes back; attaching, when requested, is done by
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_list_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order btn_del, tx_address, tx_name, tx_phone; if both tx_name and
      // tx_phone are absent, only tx_name is reported, because the break happens before tx_phone
      // is checked.
      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = rootView.findViewById(id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = rootView.findViewById(id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      TextView txPhone = rootView.findViewById(id);
      if (txPhone == null) {
        break missingId;
      }

      return new ItemListAddressBinding((CardView) rootView, btnDel, txAddress, txName, txPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
