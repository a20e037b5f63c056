/*
 * Binds the view_home_unit_header layout, giving final typed fields for two Buttons, an ImageView
 * and a TextView under a LinearLayout root. Both inflate overloads end in bind, which looks the
 * four children up in a fixed order and throws naming the first one absent. The binding keeps only
 * references, so text, images and click handling are up to its users.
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
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ViewHomeUnitHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gradeBtn;

  @NonNull
  public final ImageView iconLv;

  @NonNull
  public final TextView titleLbl;

  @NonNull
  public final Button unitBtn;

  private ViewHomeUnitHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button gradeBtn,
      @NonNull ImageView iconLv, @NonNull TextView titleLbl, @NonNull Button unitBtn) {
    this.rootView = rootView;
    this.gradeBtn = gradeBtn;
    this.iconLv = iconLv;
    this.titleLbl = titleLbl;
    this.unitBtn = unitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUnitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUnitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below when
    // attachToParent is true, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_home_unit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeUnitHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The order is grade_btn, icon_lv, title_lbl, unit_btn; if only unit_btn is missing, the first
    // three are found and the message names unit_btn. A view under one of these ids with an
    // unexpected class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.grade_btn;
      Button gradeBtn = rootView.findViewById(id);
      if (gradeBtn == null) {
        break missingId;
      }

      id = R.id.icon_lv;
      ImageView iconLv = rootView.findViewById(id);
      if (iconLv == null) {
        break missingId;
      }

      id = R.id.title_lbl;
      TextView titleLbl = rootView.findViewById(id);
      if (titleLbl == null) {
        break missingId;
      }

      id = R.id.unit_btn;
      Button unitBtn = rootView.findViewById(id);
      if (unitBtn == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other class throws ClassCastException here.
      return new ViewHomeUnitHeaderBinding((LinearLayout) rootView, gradeBtn, iconLv, titleLbl,
          unitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
