/*
 * Binds the activity_order_virtual_detail layout: a Toolbar and six TextViews reached from a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks each view up
 * by id in order and throws with the first absent id's name, so a returned binding has every field
 * filled.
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
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityOrderVirtualDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txAccount;

  @NonNull
  public final TextView txCurrentStatus;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txOrderTime;

  @NonNull
  public final TextView txPayTime;

  @NonNull
  public final TextView txTitle;

  /**
   * Only bind calls this, so its arguments have all been null-checked.
   */
  private ActivityOrderVirtualDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolBar, @NonNull TextView txAccount, @NonNull TextView txCurrentStatus,
      @NonNull TextView txName, @NonNull TextView txOrderTime, @NonNull TextView txPayTime,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.txAccount = txAccount;
    this.txCurrentStatus = txCurrentStatus;
    this.txName = txName;
    this.txOrderTime = txOrderTime;
    this.txPayTime = txPayTime;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderVirtualDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderVirtualDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; the parent, if any, is used only
    // for layout params and is attached to below when asked.
    View root = inflater.inflate(R.layout.activity_order_virtual_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderVirtualDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // tool_bar is checked first: if it and tx_pay_time are both missing, the error names
      // tool_bar.
      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tx_account;
      TextView txAccount = rootView.findViewById(id);
      if (txAccount == null) {
        break missingId;
      }

      id = R.id.tx_current_status;
      TextView txCurrentStatus = rootView.findViewById(id);
      if (txCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = rootView.findViewById(id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_order_time;
      TextView txOrderTime = rootView.findViewById(id);
      if (txOrderTime == null) {
        break missingId;
      }

      id = R.id.tx_pay_time;
      TextView txPayTime = rootView.findViewById(id);
      if (txPayTime == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for this
      // cast.
      return new ActivityOrderVirtualDetailBinding((LinearLayout) rootView, toolBar, txAccount,
          txCurrentStatus, txName, txOrderTime, txPayTime, txTitle);
    }
    // id holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
