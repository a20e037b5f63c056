/*
 * Wraps the view tree of the item_list_theme layout and exposes its FrameLayout root, one
 * LinearLayout, one ImageView and thirteen TextViews as final fields. Both inflate overloads end
 * in bind, and bind can also be given a tree inflated elsewhere. bind looks up every child by id
 * and passes them to the private constructor. If any lookup fails, no instance is created and a
 * NullPointerException names the first missing id.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * Binding实现视图绑定
 */
public final class ItemListThemeBinding implements ViewBinding {
  /**
   * Returned through getRoot. bind casts whatever root it receives to FrameLayout, so a root of
   * another type throws ClassCastException, and it does so only after all fifteen lookups have
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgV;

  @NonNull
  public final ImageView iconLv;

  @NonNull
  public final TextView t0;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t10;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final TextView t8;

  @NonNull
  public final TextView t9;

  @NonNull
  public final TextView titleLbl;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemListThemeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bgV,
      @NonNull ImageView iconLv, @NonNull TextView t0, @NonNull TextView t1, @NonNull TextView t10,
      @NonNull TextView t11, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull TextView t6, @NonNull TextView t7, @NonNull TextView t8,
      @NonNull TextView t9, @NonNull TextView titleLbl) {
    this.rootView = rootView;
    this.bgV = bgV;
    this.iconLv = iconLv;
    this.t0 = t0;
    this.t1 = t1;
    this.t10 = t10;
    this.t11 = t11;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
    this.titleLbl = titleLbl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params for
   * any container.
   */
  @NonNull
  public static ItemListThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it, but the inflater is
   * told never to attach. Attachment is done here with addView instead. If attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemListThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_theme, parent, false);
    // The root is added to parent before bind runs, so if bind then throws, the new root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout whose subtree (including rootView itself) holds all
   * fifteen ids, each on a view of the declared type. findViewById returns the first match it
   * finds in that subtree.
   */
  @NonNull
  public static ItemListThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight out of this labeled block, with id still holding the id
    // that failed. The block never completes normally because its last statement returns.
    missingId: {
      id = R.id.bg_v;
      LinearLayout bgV = rootView.findViewById(id);
      if (bgV == null) {
        break missingId;
      }

      id = R.id.icon_lv;
      ImageView iconLv = rootView.findViewById(id);
      if (iconLv == null) {
        break missingId;
      }

      id = R.id.t_0;
      TextView t0 = rootView.findViewById(id);
      if (t0 == null) {
        break missingId;
      }

      id = R.id.t_1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      // The lookups run in this fixed order. For example, with both t_10 and t_2 absent, the error
      // names t_10, because t_10 is checked before t_2.
      id = R.id.t_10;
      TextView t10 = rootView.findViewById(id);
      if (t10 == null) {
        break missingId;
      }

      id = R.id.t_11;
      TextView t11 = rootView.findViewById(id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.t_2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t_3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t_4;
      TextView t4 = rootView.findViewById(id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t_5;
      TextView t5 = rootView.findViewById(id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t_6;
      TextView t6 = rootView.findViewById(id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t_7;
      TextView t7 = rootView.findViewById(id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.t_8;
      TextView t8 = rootView.findViewById(id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.t_9;
      TextView t9 = rootView.findViewById(id);
      if (t9 == null) {
        break missingId;
      }

      id = R.id.title_lbl;
      TextView titleLbl = rootView.findViewById(id);
      if (titleLbl == null) {
        break missingId;
      }

      return new ItemListThemeBinding((FrameLayout) rootView, bgV, iconLv, t0, t1, t10, t11, t2, t3,
          t4, t5, t6, t7, t8, t9, titleLbl);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
