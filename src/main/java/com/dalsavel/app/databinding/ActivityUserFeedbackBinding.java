/*
 * Binds the user feedback layout: a confirm button, a text input and the app's own Toolbar widget,
 * all under a LinearLayout root. inflate always routes through bind. bind checks the three ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * half-filled binding never exists. Callers read the input from eFeedback and wire the confirm
 * button after setting getRoot as content.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText eFeedback;

  /**
   * This is the app's com.dalsavel.app.widgets.Toolbar, not the androidx one, so the lookup in
   * bind must find a view of that class under tool_bar.
   */
  @NonNull
  public final Toolbar toolBar;

  private ActivityUserFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull EditText eFeedback, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.eFeedback = eFeedback;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false) and attached only through addView. With a
    // null parent, root layout parameters from the XML are not applied.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order confirm, e_feedback, tool_bar. If e_feedback and tool_bar are both
    // missing, only e_feedback is reported.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.e_feedback;
      EditText eFeedback = rootView.findViewById(id);
      if (eFeedback == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is of another type.
      return new ActivityUserFeedbackBinding((LinearLayout) rootView, confirm, eFeedback, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
