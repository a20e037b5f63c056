/*
 * Binds the view_category_subjec_list layout, whose LinearLayout root holds a single RecyclerView
 * exposed as categorySubjectList. inflate builds the tree and calls bind, which finds that list
 * once and throws naming its id if it is absent. Calling bind directly on a tree that came from
 * another layout works as long as it has a LinearLayout root and a category_subject_list child.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ViewCategorySubjecListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categorySubjectList;

  private ViewCategorySubjecListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categorySubjectList) {
    this.rootView = rootView;
    this.categorySubjectList = categorySubjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategorySubjecListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategorySubjecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does that when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_category_subjec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategorySubjecListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup of category_subject_list leaves id set to it, so the thrown message names
    // that resource.
    missingId: {
      id = R.id.category_subject_list;
      RecyclerView categorySubjectList = rootView.findViewById(id);
      if (categorySubjectList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewCategorySubjecListBinding((LinearLayout) rootView, categorySubjectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
