/*
 * Binds the item_view_message layout: a CardView root with three TextViews, createTime, msgContent
 * and msgSubject. Both inflate overloads call bind once the root exists. bind finds the three
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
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

/**
 * Binding实现视图绑定
 */
public final class ItemViewMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgSubject;

  private ItemViewMessageBinding(@NonNull CardView rootView, @NonNull TextView createTime,
      @NonNull TextView msgContent, @NonNull TextView msgSubject) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.msgContent = msgContent;
    this.msgSubject = msgSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the inflated root. It is only attached to when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order of checks is create_time, msg_content, msg_subject. For example, missing msg_content
    // and msg_subject yields an error naming msg_content.
    missingId: {
      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_subject;
      TextView msgSubject = rootView.findViewById(id);
      if (msgSubject == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView, otherwise this cast throws ClassCastException
      // after the lookups succeed.
      return new ItemViewMessageBinding((CardView) rootView, createTime, msgContent, msgSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
