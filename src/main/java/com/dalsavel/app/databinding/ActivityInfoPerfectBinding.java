/*
 * Holds typed, final references to the ten required child views of the activity_info_perfect
 * layout, with the root kept private behind getRoot. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout and hands the root to bind. bind is the only
 * route to the private constructor and checks every child before anything is built, so a returned
 * binding never has a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInfoPerfectBinding implements ViewBinding {
  /**
   * Set by bind from the view it receives, cast to LinearLayout, so the layout's top element must
   * be a LinearLayout or the cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TextView textClass;

  @NonNull
  public final EditText textCode;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final EditText textMobile;

  @NonNull
  public final EditText textNickname;

  @NonNull
  public final LinearLayout vCode;

  @NonNull
  public final LinearLayout vMobile;

  private ActivityInfoPerfectBinding(@NonNull LinearLayout rootView, @NonNull Button btCode,
      @NonNull Button btnSubmit, @NonNull CircleImageView imageAvatar,
      @NonNull TextView textClass, @NonNull EditText textCode, @NonNull TextView textGrade,
      @NonNull EditText textMobile, @NonNull EditText textNickname, @NonNull LinearLayout vCode,
      @NonNull LinearLayout vMobile) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btnSubmit = btnSubmit;
    this.imageAvatar = imageAvatar;
    this.textClass = textClass;
    this.textCode = textCode;
    this.textGrade = textGrade;
    this.textMobile = textMobile;
    this.textNickname = textNickname;
    this.vCode = vCode;
    this.vMobile = vMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches. The view is added below only when
    // attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_info_perfect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPerfectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the labeled block is left at the first null, with id still
    // holding that lookup's id. For example, if text_grade is missing, the five earlier lookups
    // succeed, the break skips the remaining four, and the error names text_grade even if later
    // views are missing too.
    missingId: {
      id = R.id.bt_code;
      Button btCode = rootView.findViewById(id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_class;
      TextView textClass = rootView.findViewById(id);
      if (textClass == null) {
        break missingId;
      }

      id = R.id.text_code;
      EditText textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_grade;
      TextView textGrade = rootView.findViewById(id);
      if (textGrade == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      EditText textMobile = rootView.findViewById(id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      EditText textNickname = rootView.findViewById(id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.v_code;
      LinearLayout vCode = rootView.findViewById(id);
      if (vCode == null) {
        break missingId;
      }

      id = R.id.v_mobile;
      LinearLayout vMobile = rootView.findViewById(id);
      if (vMobile == null) {
        break missingId;
      }

      return new ActivityInfoPerfectBinding((LinearLayout) rootView, btCode, btnSubmit, imageAvatar,
          textClass, textCode, textGrade, textMobile, textNickname, vCode, vMobile);
    }
    // Reached only through a break. getResourceName maps id to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
