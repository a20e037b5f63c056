/*
 * Binds the address entry form: a LinearLayout root with a confirm Button, the app Toolbar, four
 * TextViews tx1 to tx4, a TextView txQx and three EditText fields named txUser, txPhone and
 * txAddressDetail. Both inflate overloads build the tree from activity_user_address_add and pass
 * it to bind, which finds ten IDs in order. The binding is constructed only after every lookup
 * succeeds. The class only holds references and never reads or changes anything in the views.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityUserAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Toolbar toolBar;

  /**
   * tx1 to tx4 are typed as TextView while txAddressDetail, txPhone and txUser are EditText; if
   * the layout swaps one kind for the other, bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final TextView tx3;

  @NonNull
  public final TextView tx4;

  @NonNull
  public final EditText txAddressDetail;

  @NonNull
  public final EditText txPhone;

  @NonNull
  public final TextView txQx;

  @NonNull
  public final EditText txUser;

  private ActivityUserAddressAddBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull Toolbar toolBar, @NonNull TextView tx1, @NonNull TextView tx2, @NonNull TextView tx3,
      @NonNull TextView tx4, @NonNull EditText txAddressDetail, @NonNull EditText txPhone,
      @NonNull TextView txQx, @NonNull EditText txUser) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.toolBar = toolBar;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
    this.tx4 = tx4;
    this.txAddressDetail = txAddressDetail;
    this.txPhone = txPhone;
    this.txQx = txQx;
    this.txUser = txUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; attaching happens by
   * hand and needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityUserAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressAddBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup; if tx_phone alone is absent, the seven lookups
    // from confirm through tx_address_detail succeed and the message names tx_phone.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = rootView.findViewById(id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = rootView.findViewById(id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextView tx3 = rootView.findViewById(id);
      if (tx3 == null) {
        break missingId;
      }

      id = R.id.tx4;
      TextView tx4 = rootView.findViewById(id);
      if (tx4 == null) {
        break missingId;
      }

      id = R.id.tx_address_detail;
      EditText txAddressDetail = rootView.findViewById(id);
      if (txAddressDetail == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      EditText txPhone = rootView.findViewById(id);
      if (txPhone == null) {
        break missingId;
      }

      id = R.id.tx_qx;
      TextView txQx = rootView.findViewById(id);
      if (txQx == null) {
        break missingId;
      }

      id = R.id.tx_user;
      EditText txUser = rootView.findViewById(id);
      if (txUser == null) {
        break missingId;
      }

      // Reached only once all ten views were found; the cast requires a LinearLayout root or
      // throws ClassCastException.
      return new ActivityUserAddressAddBinding((LinearLayout) rootView, confirm, toolBar, tx1, tx2,
          tx3, tx4, txAddressDetail, txPhone, txQx, txUser);
    }
    // getResourceName turns the failed numeric ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
