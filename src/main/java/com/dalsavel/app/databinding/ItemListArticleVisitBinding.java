/*
 * Holds the five TextViews of the item_list_article_visit layout under its CardView root. inflate
 * builds the tree and defers to bind. bind looks up dz_num, pinglun_num, title, user_nickname and
 * world in that order. It returns an instance when all five exist and throws, naming the first
 * absent one, otherwise.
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

public final class ItemListArticleVisitBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; bind requires the bound view to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dzNum;

  @NonNull
  public final TextView pinglunNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userNickname;

  /**
   * The field is named after the world view ID, which differs from the word view used by the list
   * article layouts.
   */
  @NonNull
  public final TextView world;

  private ItemListArticleVisitBinding(@NonNull CardView rootView, @NonNull TextView dzNum,
      @NonNull TextView pinglunNum, @NonNull TextView title, @NonNull TextView userNickname,
      @NonNull TextView world) {
    this.rootView = rootView;
    this.dzNum = dzNum;
    this.pinglunNum = pinglunNum;
    this.title = title;
    this.userNickname = userNickname;
    this.world = world;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListArticleVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListArticleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root; a parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_list_article_visit, parent, false);
    // Attaching is optional and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListArticleVisitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here, and id keeps the failing ID for the message.
    missingId: {
      id = R.id.dz_num;
      TextView dzNum = rootView.findViewById(id);
      if (dzNum == null) {
        break missingId;
      }

      id = R.id.pinglun_num;
      TextView pinglunNum = rootView.findViewById(id);
      if (pinglunNum == null) {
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

      id = R.id.world;
      TextView world = rootView.findViewById(id);
      if (world == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found.
      return new ItemListArticleVisitBinding((CardView) rootView, dzNum, pinglunNum, title,
          userNickname, world);
    }
    // Resolves the failing ID to its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
