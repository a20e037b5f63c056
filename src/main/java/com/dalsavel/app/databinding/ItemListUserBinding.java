/*
 * Binds the item_list_user layout, whose root is a CardView, to a Button, two TextViews and a
 * CircleImageView. Both inflate overloads funnel into bind. bind finds the four children by id in
 * a fixed order and builds the instance only if all of them are present.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding实现视图绑定
 */
public final class ItemListUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnFlow;

  @NonNull
  public final TextView totalFans;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  private ItemListUserBinding(@NonNull CardView rootView, @NonNull Button btnFlow,
      @NonNull TextView totalFans, @NonNull CircleImageView userAvatar,
      @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.btnFlow = btnFlow;
    this.totalFans = totalFans;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params come from it, but the inflater never
    // attaches the root. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves this block with id still set to that view's id.
    // Lookups run as btn_flow, total_fans, user_avatar, user_nickname, so only the first missing
    // one of these is reported.
    missingId: {
      id = R.id.btn_flow;
      Button btnFlow = rootView.findViewById(id);
      if (btnFlow == null) {
        break missingId;
      }

      id = R.id.total_fans;
      TextView totalFans = rootView.findViewById(id);
      if (totalFans == null) {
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

      // The cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemListUserBinding((CardView) rootView, btnFlow, totalFans, userAvatar,
          userNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
