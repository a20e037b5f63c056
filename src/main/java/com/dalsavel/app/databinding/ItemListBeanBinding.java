/*
 * Binds the item_list_bean layout, whose root is a LinearLayout rather than a CardView, to three
 * TextView fields. inflate builds the tree and passes it to bind. bind looks up change_num, title
 * and tx_time in that order and either returns the binding or throws for the first absent view.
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

public final class ItemListBeanBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout, so a root of any other type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txTime;

  private ItemListBeanBinding(@NonNull LinearLayout rootView, @NonNull TextView changeNum,
      @NonNull TextView title, @NonNull TextView txTime) {
    this.rootView = rootView;
    this.changeNum = changeNum;
    this.title = title;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root, with
    // layout params taken from parent when one is given.
    View root = inflater.inflate(R.layout.item_list_bean, parent, false);
    // Only attaches on request, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBeanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.change_num;
      TextView changeNum = rootView.findViewById(id);
      if (changeNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = rootView.findViewById(id);
      if (txTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ItemListBeanBinding((LinearLayout) rootView, changeNum, title, txTime);
    }
    // Turns the ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
