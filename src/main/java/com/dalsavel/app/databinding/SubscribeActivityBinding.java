/*
 * Binds the subscribe_activity layout, a RelativeLayout root, to three TextViews, two separator
 * views, a LinearLayout, the Toolbar from com.dalsavel.app.widgets, an OtherGridView and a
 * DragGrid. The category_layout child is not stored as a view. Instead it is wrapped by
 * SubscribeCategoryItemBinding.bind, so this binding nests a second one and fails if that inner
 * subtree is incomplete. As in the item bindings, inflate ends in bind, which creates the instance
 * only when every lookup succeeds.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andy.library.view.DragGrid;
import com.andy.library.view.OtherGridView;
import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

/**
 * Binding实现视图绑定
 */
public final class SubscribeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the category_layout subtree. Its root is the child view found under that
   * id, so categoryLayout.getRoot() is that child, not this layout's root.
   */
  @NonNull
  public final SubscribeCategoryItemBinding categoryLayout;

  @NonNull
  public final TextView moreCategoryText;

  @NonNull
  public final TextView myCategoryText;

  @NonNull
  public final TextView myCategoryTipText;

  @NonNull
  public final OtherGridView otherGridView;

  /**
   * Typed as plain View, so any view class carrying the id seperate_line satisfies bind. The same
   * holds for seperateLine2.
   */
  @NonNull
  public final View seperateLine;

  @NonNull
  public final View seperateLine2;

  @NonNull
  public final LinearLayout subscribeMainLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final DragGrid userGridView;

  private SubscribeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscribeCategoryItemBinding categoryLayout,
      @NonNull TextView moreCategoryText, @NonNull TextView myCategoryText,
      @NonNull TextView myCategoryTipText, @NonNull OtherGridView otherGridView,
      @NonNull View seperateLine, @NonNull View seperateLine2,
      @NonNull LinearLayout subscribeMainLayout, @NonNull Toolbar toolBar,
      @NonNull DragGrid userGridView) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.moreCategoryText = moreCategoryText;
    this.myCategoryText = myCategoryText;
    this.myCategoryTipText = myCategoryTipText;
    this.otherGridView = otherGridView;
    this.seperateLine = seperateLine;
    this.seperateLine2 = seperateLine2;
    this.subscribeMainLayout = subscribeMainLayout;
    this.toolBar = toolBar;
    this.userGridView = userGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only. Attaching happens via addView and needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The outer checks run in the order written. For example, with both more_category_text and
    // tool_bar absent, the exception names more_category_text.
    missingId: {
      id = R.id.category_layout;
      View categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }
      // The inner bind runs before the remaining outer lookups and throws on its own. A missing
      // icon_new or text_item inside category_layout is therefore reported ahead of any missing
      // outer view. The category_layout view must also be a RelativeLayout, because the inner bind
      // casts it.
      SubscribeCategoryItemBinding binding_categoryLayout = SubscribeCategoryItemBinding.bind(categoryLayout);

      id = R.id.more_category_text;
      TextView moreCategoryText = rootView.findViewById(id);
      if (moreCategoryText == null) {
        break missingId;
      }

      id = R.id.my_category_text;
      TextView myCategoryText = rootView.findViewById(id);
      if (myCategoryText == null) {
        break missingId;
      }

      id = R.id.my_category_tip_text;
      TextView myCategoryTipText = rootView.findViewById(id);
      if (myCategoryTipText == null) {
        break missingId;
      }

      id = R.id.otherGridView;
      OtherGridView otherGridView = rootView.findViewById(id);
      if (otherGridView == null) {
        break missingId;
      }

      id = R.id.seperate_line;
      View seperateLine = rootView.findViewById(id);
      if (seperateLine == null) {
        break missingId;
      }

      id = R.id.seperate_line2;
      View seperateLine2 = rootView.findViewById(id);
      if (seperateLine2 == null) {
        break missingId;
      }

      id = R.id.subscribe_main_layout;
      LinearLayout subscribeMainLayout = rootView.findViewById(id);
      if (subscribeMainLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.userGridView;
      // DragGrid and OtherGridView come from com.andy.library.view. Only null is checked here, so
      // a view of another class under this id throws ClassCastException at the assignment instead
      // of being reported as missing.
      DragGrid userGridView = rootView.findViewById(id);
      if (userGridView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException for any other root type,
      // after all lookups have passed.
      return new SubscribeActivityBinding((RelativeLayout) rootView, binding_categoryLayout,
          moreCategoryText, myCategoryText, myCategoryTipText, otherGridView, seperateLine,
          seperateLine2, subscribeMainLayout, toolBar, userGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
