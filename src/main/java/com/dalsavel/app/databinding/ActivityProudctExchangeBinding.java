/*
 * Binds the activity_proudct_exchange layout, holding a Button, two CardViews, the Toolbar, an
 * ImageView and six TextViews under a LinearLayout root. inflate builds the tree and sends its
 * root through bind, which finds each view by id in a fixed order and throws naming the first one
 * absent, so a returned binding has no null fields. bind requires both lyAddress and lyNoAddress
 * and changes no visibility, so which card shows is left to the code using the binding.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityProudctExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final CardView lyAddress;

  @NonNull
  public final CardView lyNoAddress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final ImageView txImageView;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txPhone;

  @NonNull
  public final TextView txProductNum;

  @NonNull
  public final TextView txProductPrice;

  @NonNull
  public final TextView txProductTitle;

  /**
   * Private so bind's null checks cannot be skipped; it stores the references and nothing more.
   */
  private ActivityProudctExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull CardView lyAddress, @NonNull CardView lyNoAddress, @NonNull Toolbar toolBar,
      @NonNull TextView txAddress, @NonNull ImageView txImageView, @NonNull TextView txName,
      @NonNull TextView txPhone, @NonNull TextView txProductNum, @NonNull TextView txProductPrice,
      @NonNull TextView txProductTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.lyAddress = lyAddress;
    this.lyNoAddress = lyNoAddress;
    this.toolBar = toolBar;
    this.txAddress = txAddress;
    this.txImageView = txImageView;
    this.txName = txName;
    this.txPhone = txPhone;
    this.txProductNum = txProductNum;
    this.txProductPrice = txProductPrice;
    this.txProductTitle = txProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProudctExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProudctExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, with layout params from
    // the parent when one is given.
    View root = inflater.inflate(R.layout.activity_proudct_exchange, parent, false);
    // When this is true, parent must be non-null, as the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProudctExchangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // confirm is looked up first: with both confirm and ly_address missing, only confirm is
      // reported.
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ly_address;
      CardView lyAddress = rootView.findViewById(id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.ly_no_address;
      CardView lyNoAddress = rootView.findViewById(id);
      if (lyNoAddress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = rootView.findViewById(id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_image_view;
      ImageView txImageView = rootView.findViewById(id);
      if (txImageView == null) {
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

      id = R.id.tx_product_num;
      TextView txProductNum = rootView.findViewById(id);
      if (txProductNum == null) {
        break missingId;
      }

      id = R.id.tx_product_price;
      TextView txProductPrice = rootView.findViewById(id);
      if (txProductPrice == null) {
        break missingId;
      }

      id = R.id.tx_product_title;
      TextView txProductTitle = rootView.findViewById(id);
      if (txProductTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityProudctExchangeBinding((LinearLayout) rootView, confirm, lyAddress,
          lyNoAddress, toolBar, txAddress, txImageView, txName, txPhone, txProductNum,
          txProductPrice, txProductTitle);
    }
    // getResourceName gives the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
