/*
 * Holds the eight child views of the item_list_article_self layout, whose root is a CardView.
 * inflate creates the tree and calls bind. bind finds btn_more, content, dz_num, pinglun_num,
 * reason_text, status, title and yuedu_num in that order and requires every one of them. The first
 * absent ID aborts binding with an exception naming it. Otherwise the views go into public final
 * fields that callers fill per item.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ItemListArticleSelfBinding implements ViewBinding {
  /**
   * Root of the layout, cast to CardView in bind; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * An ImageView, unlike the other seven children, which are all TextViews.
   */
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dzNum;

  @NonNull
  public final TextView pinglunNum;

  /**
   * Required like every other child, so the layout must declare reason_text even in cases where it
   * shows nothing.
   */
  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yueduNum;

  private ItemListArticleSelfBinding(@NonNull CardView rootView, @NonNull ImageView btnMore,
      @NonNull TextView content, @NonNull TextView dzNum, @NonNull TextView pinglunNum,
      @NonNull TextView reasonText, @NonNull TextView status, @NonNull TextView title,
      @NonNull TextView yueduNum) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.content = content;
    this.dzNum = dzNum;
    this.pinglunNum = pinglunNum;
    this.reasonText = reasonText;
    this.status = status;
    this.title = title;
    this.yueduNum = yueduNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListArticleSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListArticleSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; a parent, if given, only sets
    // matching layout params.
    View root = inflater.inflate(R.layout.item_list_article_self, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListArticleSelfBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so a failure can be reported by name.
    int id;
    // A break from any check skips construction. With eight checks, binding fails fast at the
    // first missing view in the order listed.
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.reason_text;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yuedu_num;
      TextView yueduNum = rootView.findViewById(id);
      if (yueduNum == null) {
        break missingId;
      }

      // Every lookup returned a view, so all fields are non-null.
      return new ItemListArticleSelfBinding((CardView) rootView, btnMore, content, dzNum,
          pinglunNum, reasonText, status, title, yueduNum);
    }
    // For example, a missing status view leaves id equal to R.id.status, and its
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
