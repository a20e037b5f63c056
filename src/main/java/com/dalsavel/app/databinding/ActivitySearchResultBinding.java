/*
 * Wraps the search-result layout, giving typed access to a back Button, a search Button and text
 * field, a header and a list container, a TabLayout and a ViewPager2. Inflating from
 * activity_search_result and binding an existing tree both end in bind, which checks seven IDs in
 * order. It throws, naming the first absent ID, before any binding object exists, so a returned
 * instance has all fields set. The fields are fixed at construction and refer to the live views
 * themselves.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsavel.app.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final LinearLayout lySearchList;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The pager and the tab layout are only held here; nothing in this class connects them.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull Button back,
      @NonNull Button btnSearch, @NonNull EditText editSearch, @NonNull RelativeLayout lyHeader,
      @NonNull LinearLayout lySearchList, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.lyHeader = lyHeader;
    this.lySearchList = lySearchList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout parameters during inflation; the root is added to it by
   * hand when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break leaves the failing ID behind; if only
    // view_pager is absent, six lookups succeed and the message names view_pager.
    missingId: {
      id = R.id.back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = rootView.findViewById(id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_search_list;
      LinearLayout lySearchList = rootView.findViewById(id);
      if (lySearchList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even when every child was found.
      return new ActivitySearchResultBinding((LinearLayout) rootView, back, btnSearch, editSearch,
          lyHeader, lySearchList, tabLayout, viewPager);
    }
    // getResourceName converts the remembered numeric ID into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
