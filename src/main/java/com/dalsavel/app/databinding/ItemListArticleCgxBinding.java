/*
 * Binds the item_list_article_cgx layout, whose CardView root holds four required TextViews, to
 * one object. inflate builds the tree and passes it to bind. bind looks up btn_delete, btn_edit,
 * desc and title in that order and either returns a filled instance or throws. Callers use the
 * public final fields to set text or listeners on each card.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ItemListArticleCgxBinding implements ViewBinding {
  /**
   * Root of the layout, cast to CardView in bind; a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private ItemListArticleCgxBinding(@NonNull CardView rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListArticleCgxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListArticleCgxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching is left to the next step so
    // the caller decides.
    View root = inflater.inflate(R.layout.item_list_article_cgx, parent, false);
    // A true flag with a null parent makes addView throw, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListArticleCgxBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return below, carrying the failing ID in id to the error
    // message.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ItemListArticleCgxBinding((CardView) rootView, btnDelete, btnEdit, desc, title);
    }
    // For example, if btn_edit is absent, id still holds R.id.btn_edit and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
