/*
 * Gives typed, non-null access to the three views of the user agreement layout: the agreement text
 * and the two buttons. Both inflate overloads end in bind. bind looks each id up once under the
 * root and builds the binding only if all three are found; otherwise it throws an exception that
 * names the first missing id. The constructor is private, so every instance comes from bind, and
 * callers place getRoot in the window before they use the public fields.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnConfirm;

  private ActivityUserAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreementContent, @NonNull Button btnCancle, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout parameters. The explicit addView below does the attaching, and bind returns
    // the same kind of binding either way.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. For
    // example, if btn_cancle is absent, agreement_content has already passed and the message names
    // btn_cancle.
    missingId: {
      id = R.id.agreement_content;
      TextView agreementContent = rootView.findViewById(id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.btn_cancle;
      Button btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivityUserAgreementBinding((RelativeLayout) rootView, agreementContent,
          btnCancle, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
