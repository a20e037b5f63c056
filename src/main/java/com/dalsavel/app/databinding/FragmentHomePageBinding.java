/*
 * Binds the fragment_home_page layout: a LinearLayout root with three ImageButtons, a plain
 * Button, a NestedScrollView and two RecyclerViews. Both inflate overloads end in bind, which
 * looks up the seven ids in a fixed order. It stops at the first absent one and throws naming it;
 * otherwise it builds the binding holding every view.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton czBtn;

  @NonNull
  public final ImageButton gzBtn;

  /**
   * Found by id like the other children and typed as NestedScrollView, so it is a different view
   * from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final RecyclerView themeList;

  @NonNull
  public final ImageButton xxBtn;

  /**
   * Private; bind supplies every argument only after its null checks have passed.
   */
  private FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton czBtn,
      @NonNull ImageButton gzBtn, @NonNull NestedScrollView main, @NonNull Button moreBtn,
      @NonNull RecyclerView subjectList, @NonNull RecyclerView themeList,
      @NonNull ImageButton xxBtn) {
    this.rootView = rootView;
    this.czBtn = czBtn;
    this.gzBtn = gzBtn;
    this.main = main;
    this.moreBtn = moreBtn;
    this.subjectList = subjectList;
    this.themeList = themeList;
    this.xxBtn = xxBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees this layout's root; parent, if given, supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // On a null lookup id keeps that lookup's value. E.g. with cz_btn and gz_btn found but main
    // absent, the exception names main, and more_btn, subject_list, theme_list and xx_btn are
    // never checked.
    missingId: {
      id = R.id.cz_btn;
      ImageButton czBtn = rootView.findViewById(id);
      if (czBtn == null) {
        break missingId;
      }

      id = R.id.gz_btn;
      ImageButton gzBtn = rootView.findViewById(id);
      if (gzBtn == null) {
        break missingId;
      }

      id = R.id.main;
      NestedScrollView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.more_btn;
      Button moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.subject_list;
      RecyclerView subjectList = rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.theme_list;
      RecyclerView themeList = rootView.findViewById(id);
      if (themeList == null) {
        break missingId;
      }

      id = R.id.xx_btn;
      ImageButton xxBtn = rootView.findViewById(id);
      if (xxBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentHomePageBinding((LinearLayout) rootView, czBtn, gzBtn, main, moreBtn,
          subjectList, themeList, xxBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
