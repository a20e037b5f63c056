/*
 * Binds the item_list_subject layout, a LinearLayout root with the iconLv image view and the
 * titlelbl text view. Both inflate overloads end in bind. bind resolves icon_lv and then titlelbl,
 * and throws NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * The class that responsible for inflating layout and containing viewBinding instance for the related layout.
 */
@SuppressWarnings("all") // suppress unchecked, deprecation, rawtype warnings
public final class ItemListSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconLv;

  @NonNull
  public final TextView titlelbl;

  private ItemListSubjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconLv,
      @NonNull TextView titlelbl) {
    this.rootView = rootView;
    this.iconLv = iconLv;
    this.titlelbl = titlelbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_list_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break carries the failed ID to the exception
    // below.
    missingId: {
      id = R.id.icon_lv;
      ImageView iconLv = rootView.findViewById(id);
      if (iconLv == null) {
        break missingId;
      }

      id = R.id.titlelbl;
      TextView titlelbl = rootView.findViewById(id);
      if (titlelbl == null) {
        break missingId;
      }

      // Both views were resolved; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemListSubjectBinding((LinearLayout) rootView, iconLv, titlelbl);
    }
    // If icon_lv is missing, titlelbl is never checked, so the message names icon_lv even when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
