/*
 * Binds the item_list_flag layout and exposes its btnMore container, two text views, avatar and
 * nickname as final fields on a CardView root. Both inflate overloads end in bind, which checks
 * the five IDs in a fixed order. It builds the object only when every one resolves; otherwise it
 * throws with the missing ID's resource name.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class that responsible for inflating layout and containing viewBinding instance for the related layout.
 */
@SuppressWarnings("all") // suppress unchecked, deprecation, rawtype warnings
public final class ItemListFlagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  private ItemListFlagBinding(@NonNull CardView rootView, @NonNull LinearLayout btnMore,
      @NonNull TextView desc, @NonNull TextView title, @NonNull CircleImageView userAvatar,
      @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.desc = desc;
    this.title = title;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here: the parent only shapes the layout params, and the
    // optional attach happens next through addView, which needs a non-null parent whenever the
    // flag is true.
    View root = inflater.inflate(R.layout.item_list_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFlagBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it holds the ID that came back
    // null.
    missingId: {
      id = R.id.btn_more;
      // findViewById is generic, so the assignment casts the result; btn_more must be a
      // LinearLayout or a subclass, or this line throws ClassCastException.
      LinearLayout btnMore = rootView.findViewById(id);
      if (btnMore == null) {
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

      // The root itself must be a CardView for this cast to succeed.
      return new ItemListFlagBinding((CardView) rootView, btnMore, desc, title, userAvatar,
          userNickname);
    }
    // Converts the numeric ID into its readable resource name for the message; a missing view
    // reaches the throw below only through this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
