/*
 * Binds the view_category_header layout, giving typed final access to two Buttons, a RecyclerView,
 * an ImageView and two TextViews under a LinearLayout root. inflate creates the tree and calls
 * bind, which finds the six children in order and throws naming the first missing id. Setting up
 * the list's adapter and filling in the labels is left to the code that holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ViewCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHot;

  @NonNull
  public final Button btnNew;

  /**
   * Only the RecyclerView itself is held; its layout manager and adapter are whatever the layout
   * or the caller sets.
   */
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView iconLv;

  @NonNull
  public final TextView subtitleLbl;

  @NonNull
  public final TextView titleLbl;

  private ViewCategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnHot,
      @NonNull Button btnNew, @NonNull RecyclerView categoryList, @NonNull ImageView iconLv,
      @NonNull TextView subtitleLbl, @NonNull TextView titleLbl) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.btnNew = btnNew;
    this.categoryList = categoryList;
    this.iconLv = iconLv;
    this.subtitleLbl = subtitleLbl;
    this.titleLbl = titleLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView below
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // findViewById searches the root and all of its descendants, so each child may sit at any
    // depth. If btn_hot and btn_new exist but category_list does not, the block exits with id
    // equal to R.id.category_list and the last three lookups are skipped.
    missingId: {
      id = R.id.btn_hot;
      Button btnHot = rootView.findViewById(id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.icon_lv;
      ImageView iconLv = rootView.findViewById(id);
      if (iconLv == null) {
        break missingId;
      }

      id = R.id.subtitle_lbl;
      TextView subtitleLbl = rootView.findViewById(id);
      if (subtitleLbl == null) {
        break missingId;
      }

      id = R.id.title_lbl;
      TextView titleLbl = rootView.findViewById(id);
      if (titleLbl == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root class throws ClassCastException
      // here.
      return new ViewCategoryHeaderBinding((LinearLayout) rootView, btnHot, btnNew, categoryList,
          iconLv, subtitleLbl, titleLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
