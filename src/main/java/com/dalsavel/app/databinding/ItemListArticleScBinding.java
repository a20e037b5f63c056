/*
 * Wraps the item_list_article_sc layout: a CardView root holding a Button and two TextViews.
 * inflate builds the views and passes the root to bind. bind looks up btn_sc, title and
 * user_nickname in that order, then either returns a filled instance or throws for the first
 * absent ID.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ItemListArticleScBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; bind requires it to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userNickname;

  private ItemListArticleScBinding(@NonNull CardView rootView, @NonNull Button btnSc,
      @NonNull TextView title, @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.btnSc = btnSc;
    this.title = title;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListArticleScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListArticleScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's own root and a parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_list_article_sc, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListArticleScBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here and skips the return. The id that was set just before that lookup
    // goes into the error message.
    missingId: {
      id = R.id.btn_sc;
      Button btnSc = rootView.findViewById(id);
      if (btnSc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      // All three lookups succeeded at this point.
      return new ItemListArticleScBinding((CardView) rootView, btnSc, title, userNickname);
    }
    // The message shows the full resource name of the first missing ID, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
