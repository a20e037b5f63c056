/*
 * Binds the activity_order_physical_detail layout, holding fifteen child views: a CardView, the
 * Toolbar, an ImageView and twelve TextViews. inflate creates the tree from the layout and always
 * routes its root through bind, and bind is the only path to the private constructor. bind finds
 * each view by id in declaration order, stops at the first one that is absent and throws with that
 * id's resource name, so a returned binding never has a null field. The root is cast to
 * LinearLayout when the instance is built.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

/**
 * Holds nothing but final view references, so one instance stays tied to the single view tree it
 * was bound from.
 */
public final class ActivityOrderPhysicalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView lyWlInfo;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txAddress;

  /**
   * Typed as ImageView, the type bind looks it up as, whatever its prefix suggests.
   */
  @NonNull
  public final ImageView txImageView;

  @NonNull
  public final TextView txKddh;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txOrderCode;

  @NonNull
  public final TextView txOrderStatus;

  @NonNull
  public final TextView txOrderTime;

  @NonNull
  public final TextView txPhone;

  @NonNull
  public final TextView txProductNum;

  @NonNull
  public final TextView txProductPrice;

  @NonNull
  public final TextView txProductTitle;

  @NonNull
  public final TextView txWlTips;

  @NonNull
  public final TextView txWlgs;

  /**
   * Private: only bind calls it, after checking each argument for null.
   */
  private ActivityOrderPhysicalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView lyWlInfo, @NonNull Toolbar toolBar, @NonNull TextView txAddress,
      @NonNull ImageView txImageView, @NonNull TextView txKddh, @NonNull TextView txName,
      @NonNull TextView txOrderCode, @NonNull TextView txOrderStatus, @NonNull TextView txOrderTime,
      @NonNull TextView txPhone, @NonNull TextView txProductNum, @NonNull TextView txProductPrice,
      @NonNull TextView txProductTitle, @NonNull TextView txWlTips, @NonNull TextView txWlgs) {
    this.rootView = rootView;
    this.lyWlInfo = lyWlInfo;
    this.toolBar = toolBar;
    this.txAddress = txAddress;
    this.txImageView = txImageView;
    this.txKddh = txKddh;
    this.txName = txName;
    this.txOrderCode = txOrderCode;
    this.txOrderStatus = txOrderStatus;
    this.txOrderTime = txOrderTime;
    this.txPhone = txPhone;
    this.txProductNum = txProductNum;
    this.txProductPrice = txProductPrice;
    this.txProductTitle = txProductTitle;
    this.txWlTips = txWlTips;
    this.txWlgs = txWlgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPhysicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPhysicalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_physical_detail, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPhysicalDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // ly_wl_info is checked first, so if it and tx_address are both absent, only ly_wl_info
      // appears in the error.
      id = R.id.ly_wl_info;
      // findViewById returns the type of the variable it is assigned to, so a view with this id
      // that is not a CardView throws ClassCastException here before the null check runs.
      CardView lyWlInfo = rootView.findViewById(id);
      if (lyWlInfo == null) {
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

      id = R.id.tx_kddh;
      TextView txKddh = rootView.findViewById(id);
      if (txKddh == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = rootView.findViewById(id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_order_code;
      TextView txOrderCode = rootView.findViewById(id);
      if (txOrderCode == null) {
        break missingId;
      }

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

      id = R.id.tx_wl_tips;
      TextView txWlTips = rootView.findViewById(id);
      if (txWlTips == null) {
        break missingId;
      }

      id = R.id.tx_wlgs;
      TextView txWlgs = rootView.findViewById(id);
      if (txWlgs == null) {
        break missingId;
      }

      // All fifteen lookups succeeded to reach this point; the root cast is the one remaining way
      // bind can fail.
      return new ActivityOrderPhysicalDetailBinding((LinearLayout) rootView, lyWlInfo, toolBar,
          txAddress, txImageView, txKddh, txName, txOrderCode, txOrderStatus, txOrderTime, txPhone,
          txProductNum, txProductPrice, txProductTitle, txWlTips, txWlgs);
    }
    // Resolves the id that failed to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
