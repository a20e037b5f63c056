/*
 * Binds the address list layout, whose root is a ConstraintLayout, to a FloatingActionButton, a
 * RecyclerView and the app Toolbar. The inflate overloads create the tree from
 * activity_user_address and route it to bind. bind looks up the three children in order and throws
 * a NullPointerException naming the first one missing, so a returned binding has all fields set.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityUserAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddAddress;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityUserAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddAddress, @NonNull RecyclerView listView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.listView = listView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation; the root is added by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, on break, it names the failed lookup; with both
    // list_view and tool_bar absent, list_view is reported.
    missingId: {
      id = R.id.btn_add_address;
      FloatingActionButton btnAddAddress = rootView.findViewById(id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityUserAddressBinding((ConstraintLayout) rootView, btnAddAddress, listView,
          toolBar);
    }
    // getResourceName maps the stored ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
