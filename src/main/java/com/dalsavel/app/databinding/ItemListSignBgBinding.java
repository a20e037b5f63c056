/*
 * Binds the item_list_sign_bg layout, a RelativeLayout root with an image view, a text view and
 * lockView, which is a plain View. bind resolves the three in order and throws
 * NullPointerException naming the first missing ID.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * The class that responsible for inflating layout and containing viewBinding instance for the related layout.
 */
@SuppressWarnings("all") // suppress unchecked, deprecation, rawtype warnings
public final class ItemListSignBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final TextView itemDay;

  /**
   * Typed as plain View, so any widget with the lock_view ID satisfies bind; callers get only View
   * methods unless they cast it themselves.
   */
  @NonNull
  public final View lockView;

  private ItemListSignBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemBg,
      @NonNull TextView itemDay, @NonNull View lockView) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemDay = itemDay;
    this.lockView = lockView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSignBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSignBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the addView below
    // attaches the row and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_sign_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSignBgBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the failed ID, so the constructor is never reached
    // with a missing view.
    missingId: {
      id = R.id.item_bg;
      ImageView itemBg = rootView.findViewById(id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_day;
      TextView itemDay = rootView.findViewById(id);
      if (itemDay == null) {
        break missingId;
      }

      id = R.id.lock_view;
      View lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemListSignBgBinding((RelativeLayout) rootView, itemBg, itemDay, lockView);
    }
    // Reports the failed ID by resource name, for example ending in id/lock_view when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
