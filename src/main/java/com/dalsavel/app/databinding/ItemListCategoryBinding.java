/*
 * Binds the item_list_category layout, a RelativeLayout root with one required TextView, titlelbl.
 * inflate builds the tree and bind looks up titlelbl, returning a binding or throwing if it is
 * absent.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ItemListCategoryBinding implements ViewBinding {
  /**
   * Root cast from the bound view in bind, so it must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titlelbl;

  private ItemListCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView titlelbl) {
    this.rootView = rootView;
    this.titlelbl = titlelbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root comes back and a parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_list_category, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The single check breaks out when titlelbl is absent, which sends control to the exception.
    missingId: {
      id = R.id.titlelbl;
      TextView titlelbl = rootView.findViewById(id);
      if (titlelbl == null) {
        break missingId;
      }

      return new ItemListCategoryBinding((RelativeLayout) rootView, titlelbl);
    }
    // With only one lookup, a failure here always names the titlelbl ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
