/*
 * Wraps the activity_user_setting layout in an object whose public final fields point straight at
 * its fourteen child views, under a RelativeLayout root. Both inflate overloads end in bind, and
 * callers holding an already-inflated view can call bind directly. bind looks each id up in a
 * fixed order. It either builds the binding once every view is found or throws naming the first
 * absent id. An instance holds only these view references and no other state.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

/**
 * Implements ViewBinding, so getRoot is the shared accessor for the top view of the inflated
 * hierarchy.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final RelativeLayout checkVersion;

  @NonNull
  public final Switch eyeCareSwitch;

  @NonNull
  public final TextView goFeedback;

  @NonNull
  public final TextView goHelp;

  @NonNull
  public final TextView goYhxx;

  @NonNull
  public final TextView goYsxx;

  @NonNull
  public final Switch lightSwitch;

  @NonNull
  public final TextView loginOff;

  @NonNull
  public final Button loginOut;

  @NonNull
  public final TextView myAddress;

  @NonNull
  public final TextView setPush;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txVersion;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityUserSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
      @NonNull RelativeLayout checkVersion, @NonNull Switch eyeCareSwitch,
      @NonNull TextView goFeedback, @NonNull TextView goHelp, @NonNull TextView goYhxx,
      @NonNull TextView goYsxx, @NonNull Switch lightSwitch, @NonNull TextView loginOff,
      @NonNull Button loginOut, @NonNull TextView myAddress, @NonNull TextView setPush,
      @NonNull Toolbar toolBar, @NonNull TextView txVersion) {
    this.rootView = rootView;
    this.about = about;
    this.checkVersion = checkVersion;
    this.eyeCareSwitch = eyeCareSwitch;
    this.goFeedback = goFeedback;
    this.goHelp = goHelp;
    this.goYhxx = goYhxx;
    this.goYsxx = goYsxx;
    this.lightSwitch = lightSwitch;
    this.loginOff = loginOff;
    this.loginOut = loginOut;
    this.myAddress = myAddress;
    this.setPush = setPush;
    this.toolBar = toolBar;
    this.txVersion = txVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is this layout's own root,
    // which bind needs; with attachToRoot true the inflater would return the parent instead. A
    // non-null parent here only lets the root's layout attributes become layout params for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id below, whether it was inflated here or
   * elsewhere; findViewById searches the root and all its descendants, so a matching id deep in a
   * nested layout also counts.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labelled block with id still set to that
    // lookup's id, skipping the return and reaching the throw. For example, if about is found but
    // check_version is not, id equals R.id.check_version at the break, the later ids are never
    // checked, and the message names check_version.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.check_version;
      RelativeLayout checkVersion = rootView.findViewById(id);
      if (checkVersion == null) {
        break missingId;
      }

      id = R.id.eye_care_switch;
      Switch eyeCareSwitch = rootView.findViewById(id);
      if (eyeCareSwitch == null) {
        break missingId;
      }

      id = R.id.go_feedback;
      TextView goFeedback = rootView.findViewById(id);
      if (goFeedback == null) {
        break missingId;
      }

      id = R.id.go_help;
      TextView goHelp = rootView.findViewById(id);
      if (goHelp == null) {
        break missingId;
      }

      id = R.id.go_yhxx;
      TextView goYhxx = rootView.findViewById(id);
      if (goYhxx == null) {
        break missingId;
      }

      id = R.id.go_ysxx;
      TextView goYsxx = rootView.findViewById(id);
      if (goYsxx == null) {
        break missingId;
      }

      id = R.id.light_switch;
      Switch lightSwitch = rootView.findViewById(id);
      if (lightSwitch == null) {
        break missingId;
      }

      id = R.id.login_off;
      TextView loginOff = rootView.findViewById(id);
      if (loginOff == null) {
        break missingId;
      }

      id = R.id.login_out;
      Button loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.my_address;
      TextView myAddress = rootView.findViewById(id);
      if (myAddress == null) {
        break missingId;
      }

      id = R.id.set_push;
      TextView setPush = rootView.findViewById(id);
      if (setPush == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tx_version;
      TextView txVersion = rootView.findViewById(id);
      if (txVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new ActivityUserSettingBinding((RelativeLayout) rootView, about, checkVersion,
          eyeCareSwitch, goFeedback, goHelp, goYhxx, goYsxx, lightSwitch, loginOff, loginOut,
          myAddress, setPush, toolBar, txVersion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
