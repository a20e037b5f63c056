/*
 * Wraps the item_list_article_dz layout: a CardView root with a Button and two TextViews. inflate
 * creates the tree and hands it to bind. bind finds btn_like, title and user_nickname in that
 * order and builds the instance, or throws naming the first view it could not find.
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

public final class ItemListArticleDzBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot; bind requires it to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnLike;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userNickname;

  private ItemListArticleDzBinding(@NonNull CardView rootView, @NonNull Button btnLike,
      @NonNull TextView title, @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.title = title;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListArticleDzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListArticleDzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still provides
    // matching layout params.
    View root = inflater.inflate(R.layout.item_list_article_dz, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListArticleDzBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only path to the exception below; id records which lookup
    // failed.
    missingId: {
      id = R.id.btn_like;
      Button btnLike = rootView.findViewById(id);
      if (btnLike == null) {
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

      // All three views were found, so none of the fields can be null.
      return new ItemListArticleDzBinding((CardView) rootView, btnLike, title, userNickname);
    }
    // getResourceName yields the full package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
