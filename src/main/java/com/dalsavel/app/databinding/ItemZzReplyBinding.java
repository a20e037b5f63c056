/*
 * Wraps the item_zz_reply layout: a LinearLayout root holding the txZz and txZzComent TextViews.
 * Both inflate overloads route to bind, which looks up the two children by id and builds the
 * instance only if both are found.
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
 * Binding实现视图绑定
 */
public final class ItemZzReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txZz;

  @NonNull
  public final TextView txZzComent;

  private ItemZzReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView txZz,
      @NonNull TextView txZzComent) {
    this.rootView = rootView;
    this.txZz = txZz;
    this.txZzComent = txZzComent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZzReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches with addView only when asked. A null
   * parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ItemZzReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zz_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZzReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tx_zz is checked before tx_zz_coment. The first absent one leaves the block with its id kept
    // for the message.
    missingId: {
      id = R.id.tx_zz;
      TextView txZz = rootView.findViewById(id);
      if (txZz == null) {
        break missingId;
      }

      id = R.id.tx_zz_coment;
      TextView txZzComent = rootView.findViewById(id);
      if (txZzComent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemZzReplyBinding((LinearLayout) rootView, txZz, txZzComent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
