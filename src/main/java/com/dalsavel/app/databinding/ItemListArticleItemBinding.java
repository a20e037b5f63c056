/*
 * Gives typed access to the eleven child views of the item_list_article_item layout, under a
 * CardView root. inflate turns the layout into views and calls bind. bind looks each child up by
 * ID in a fixed order, stops at the first one that is absent, and throws with that ID's resource
 * name. When all are present, it passes them to the private constructor, which stores them in
 * public final fields. The result is held alongside the row view and reused each time new data is
 * shown.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListArticleItemBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to CardView, so binding a view of another type
   * fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView dianzan;

  @NonNull
  public final TextView favTv;

  @NonNull
  public final LinearLayout lyDanz;

  /**
   * Second LinearLayout in the card, next to lyDanz; both are required by bind.
   */
  @NonNull
  public final LinearLayout lySc;

  @NonNull
  public final TextView pinlun;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txDianzan;

  /**
   * A CircleImageView from the de.hdodenhof library, so this layout needs that library on the
   * classpath.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView word;

  private ItemListArticleItemBinding(@NonNull CardView rootView, @NonNull TextView desc,
      @NonNull ImageView dianzan, @NonNull TextView favTv, @NonNull LinearLayout lyDanz,
      @NonNull LinearLayout lySc, @NonNull TextView pinlun, @NonNull TextView title,
      @NonNull TextView txDianzan, @NonNull CircleImageView userAvatar,
      @NonNull TextView userNickname, @NonNull TextView word) {
    this.rootView = rootView;
    this.desc = desc;
    this.dianzan = dianzan;
    this.favTv = favTv;
    this.lyDanz = lyDanz;
    this.lySc = lySc;
    this.pinlun = pinlun;
    this.title = title;
    this.txDianzan = txDianzan;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.word = word;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root view itself, which bind expects.
    // A parent, if passed, is used only to create layout params.
    View root = inflater.inflate(R.layout.item_list_article_item, parent, false);
    // addView is called only on request, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListArticleItemBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById so that the throw below reports exactly the ID whose
    // lookup returned null.
    int id;
    // Each check breaks out of this labelled block on the first null. Order matters only for which
    // ID is reported: if both fav_tv and ly_sc are absent, the message names fav_tv.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dianzan;
      ImageView dianzan = rootView.findViewById(id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.fav_tv;
      TextView favTv = rootView.findViewById(id);
      if (favTv == null) {
        break missingId;
      }

      id = R.id.ly_danz;
      LinearLayout lyDanz = rootView.findViewById(id);
      if (lyDanz == null) {
        break missingId;
      }

      id = R.id.ly_sc;
      LinearLayout lySc = rootView.findViewById(id);
      if (lySc == null) {
        break missingId;
      }

      id = R.id.pinlun;
      TextView pinlun = rootView.findViewById(id);
      if (pinlun == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_dianzan;
      TextView txDianzan = rootView.findViewById(id);
      if (txDianzan == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = rootView.findViewById(id);
      if (word == null) {
        break missingId;
      }

      // Only reached when every one of the eleven lookups returned a view.
      return new ItemListArticleItemBinding((CardView) rootView, desc, dianzan, favTv, lyDanz,
          lySc, pinlun, title, txDianzan, userAvatar, userNickname, word);
    }
    // Converts the numeric ID into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
