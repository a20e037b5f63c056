/*
 * Binds the item_list_sitehot layout, a LinearLayout root with two text views, noLbl and
 * siteHotTitleLbl. Both inflate overloads go through bind. bind looks up no_lbl and then
 * site_hot_title_lbl, and throws naming whichever is missing first.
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

/**
 * The class that responsible for inflating layout and containing viewBinding instance for the related layout.
 */
@SuppressWarnings("all") // suppress unchecked, deprecation, rawtype warnings
public final class ItemListSitehotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noLbl;

  @NonNull
  public final TextView siteHotTitleLbl;

  private ItemListSitehotBinding(@NonNull LinearLayout rootView, @NonNull TextView noLbl,
      @NonNull TextView siteHotTitleLbl) {
    this.rootView = rootView;
    this.noLbl = noLbl;
    this.siteHotTitleLbl = siteHotTitleLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSitehotBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSitehotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below attaches on request and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_list_sitehot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSitehotBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID under test, so a break carries the missing ID out of this block to the
    // throw below.
    missingId: {
      id = R.id.no_lbl;
      TextView noLbl = rootView.findViewById(id);
      if (noLbl == null) {
        break missingId;
      }

      id = R.id.site_hot_title_lbl;
      TextView siteHotTitleLbl = rootView.findViewById(id);
      if (siteHotTitleLbl == null) {
        break missingId;
      }

      // Both views were found; the cast requires the root to be a LinearLayout.
      return new ItemListSitehotBinding((LinearLayout) rootView, noLbl, siteHotTitleLbl);
    }
    // If both views are missing, only no_lbl is reported, because its check comes first and the
    // break skips the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
