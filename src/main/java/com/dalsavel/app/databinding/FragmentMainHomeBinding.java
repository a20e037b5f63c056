/*
 * Binds the fragment_main_home layout, which has a LinearLayout root and five required children.
 * One of the children is a TabLayout and another a ViewPager2. inflate builds the view tree and
 * passes its root to bind. bind resolves every child once and either returns a holder whose public
 * final fields keep those references or throws, naming the first ID it could not find.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsavel.app.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnMsg;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView channelMenu;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMsg, @NonNull TextView btnSearch,
      @NonNull ImageView channelMenu, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnMsg = btnMsg;
    this.btnSearch = btnSearch;
    this.channelMenu = channelMenu;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it. With
    // false, inflate returns the inflated root itself, and the explicit addView does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btn_msg, btn_search, channel_menu, tab_layout, view_pager. If
    // two are missing, only the earlier one is reported. The null checks catch absence only. A
    // view that exists with the wrong class fails with ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.btn_msg;
      RelativeLayout btnMsg = rootView.findViewById(id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.channel_menu;
      ImageView channelMenu = rootView.findViewById(id);
      if (channelMenu == null) {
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

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new FragmentMainHomeBinding((LinearLayout) rootView, btnMsg, btnSearch, channelMenu,
          tabLayout, viewPager);
    }
    // getResourceName gives a name of the form package:id/entry. So a missing tab_layout yields a
    // message ending in ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
