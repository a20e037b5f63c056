/*
 * Binds the item_list_invit_user layout, a LinearLayout root with one required text view,
 * nameText. Because there is only one lookup, bind needs no labeled block. It either throws naming
 * the missing ID or wraps the root together with that view.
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
public final class ItemListInvitUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  private ItemListInvitUserBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInvitUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInvitUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.item_list_invit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInvitUserBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so name_text may sit on the root or on
    // any descendant.
    int id = R.id.name_text;
    TextView nameText = rootView.findViewById(id);
    if (nameText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a LinearLayout for this cast to succeed.
    return new ItemListInvitUserBinding((LinearLayout) rootView, nameText);
  }
}
