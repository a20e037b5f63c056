/*
 * Binds the view_bottom_comment layout: a LinearLayout root with two TextViews, btnCancle and
 * btnSubmit, and an EditText, commentContent. Both inflate overloads end in bind, which finds the
 * three children by id and passes them to the private constructor. A NullPointerException names
 * the first id it cannot find.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * Binding实现视图绑定
 */
public final class ViewBottomCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText commentContent;

  private ViewBottomCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancle,
      @NonNull TextView btnSubmit, @NonNull EditText commentContent) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSubmit = btnSubmit;
    this.commentContent = commentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout params and, only when attachToParent is true, for
   * addView. That case requires parent to be non-null.
   */
  @NonNull
  public static ViewBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run as btn_cancle, btn_submit, comment_content. For example, with the last two
    // missing, the error names btn_submit.
    missingId: {
      id = R.id.btn_cancle;
      TextView btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.comment_content;
      // EditText is a TextView subclass, but a plain TextView with id comment_content throws
      // ClassCastException at this assignment instead of being reported as missing.
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // three lookups succeed.
      return new ViewBottomCommentBinding((LinearLayout) rootView, btnCancle, btnSubmit,
          commentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
