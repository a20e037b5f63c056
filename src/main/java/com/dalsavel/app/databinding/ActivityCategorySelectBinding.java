/*
 * Binds the activity_category_select layout, whose root is a ConstraintLayout, to a confirm
 * Button, a login TextView, a LinearLayout and two tip TextViews. inflate creates the view tree
 * from the layout resource and passes it to bind. bind resolves the five children in a fixed order
 * and either constructs the object or throws for the first one it cannot find.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ActivityCategorySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnGotoLogin;

  /**
   * listCategory is bound as a LinearLayout container; bind only checks that it exists, not what
   * children it holds.
   */
  @NonNull
  public final LinearLayout listCategory;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  /**
   * The constructor is private, so bind is the only way in and every field is guaranteed non-null.
   */
  private ActivityCategorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView btnGotoLogin,
      @NonNull LinearLayout listCategory, @NonNull TextView tip1, @NonNull TextView tip2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGotoLogin = btnGotoLogin;
    this.listCategory = listCategory;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root rather than the
    // parent. An explicit addView attaches it only when requested, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after a break the throw can report exactly which
      // view stopped the binding.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_goto_login;
      TextView btnGotoLogin = rootView.findViewById(id);
      if (btnGotoLogin == null) {
        break missingId;
      }

      id = R.id.list_category;
      LinearLayout listCategory = rootView.findViewById(id);
      if (listCategory == null) {
        break missingId;
      }

      // The ids tip_1 and tip_2 map to fields tip1 and tip2. A missing tip_2 is reported even when
      // tip_1 was found.
      id = R.id.tip_1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip_2;
      TextView tip2 = rootView.findViewById(id);
      if (tip2 == null) {
        break missingId;
      }

      return new ActivityCategorySelectBinding((ConstraintLayout) rootView, btnConfirm,
          btnGotoLogin, listCategory, tip1, tip2);
    }
    // This point is reached only by a break. getResourceName expands the stored id to its
    // package:type/entry form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
