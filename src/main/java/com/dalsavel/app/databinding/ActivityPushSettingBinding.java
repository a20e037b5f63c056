/*
 * Holds direct references to the push-setting layout's root LinearLayout, its confirm Button,
 * three Switch views and the app's Toolbar, so callers reach them without repeated lookups. Either
 * inflate overload builds the tree from activity_push_setting and hands it to bind, which can also
 * wrap a tree inflated elsewhere. bind finds each required child by ID and throws on the first one
 * absent, so a returned binding never holds a null field.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Switch commentSwitch;

  @NonNull
  public final Switch followSwitch;

  @NonNull
  public final Switch likeSwitch;

  @NonNull
  public final Toolbar toolBar;

  private ActivityPushSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Switch commentSwitch, @NonNull Switch followSwitch, @NonNull Switch likeSwitch,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commentSwitch = commentSwitch;
    this.followSwitch = followSwitch;
    this.likeSwitch = likeSwitch;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only shapes the root's layout parameters,
   * then adds the root by hand when attachToParent is true; in that case parent must be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, with id still holding the ID
    // that was not found; if comment_switch and like_switch were both absent, the message names
    // comment_switch because it is checked first.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.comment_switch;
      Switch commentSwitch = rootView.findViewById(id);
      if (commentSwitch == null) {
        break missingId;
      }

      id = R.id.follow_switch;
      Switch followSwitch = rootView.findViewById(id);
      if (followSwitch == null) {
        break missingId;
      }

      id = R.id.like_switch;
      Switch likeSwitch = rootView.findViewById(id);
      if (likeSwitch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast also requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityPushSettingBinding((LinearLayout) rootView, btnConfirm, commentSwitch,
          followSwitch, likeSwitch, toolBar);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
