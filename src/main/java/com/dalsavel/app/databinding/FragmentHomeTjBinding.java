/*
 * Binds the fragment_home_tj layout, whose root is the app's ComboScrollLayout widget. It holds
 * references to a BannerView and PointIndicatorView from the banner library, a RelativeLayout, a
 * SwipeRefreshLayout and a RecyclerView. inflate leads to bind, which checks the five ids in order
 * and throws naming the first one missing.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.dalsavel.app.R;
import com.dalsavel.app.widgets.ComboScrollLayout;

public final class FragmentHomeTjBinding implements ViewBinding {
  /**
   * Typed as ComboScrollLayout, so getRoot returns the custom widget directly without a cast by
   * the caller.
   */
  @NonNull
  private final ComboScrollLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final PointIndicatorView bivIndicator;

  @NonNull
  public final RelativeLayout lyBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tuijianList;

  private FragmentHomeTjBinding(@NonNull ComboScrollLayout rootView, @NonNull BannerView banner,
      @NonNull PointIndicatorView bivIndicator, @NonNull RelativeLayout lyBanner,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView tuijianList) {
    this.rootView = rootView;
    this.banner = banner;
    this.bivIndicator = bivIndicator;
    this.lyBanner = lyBanner;
    this.swipeRefresh = swipeRefresh;
    this.tuijianList = tuijianList;
  }

  @Override
  @NonNull
  public ComboScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at this layout's root for bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTjBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves id at the failing lookup. E.g. if banner is found but biv_indicator is
    // absent, the exception names biv_indicator and the last three ids are never tried.
    missingId: {
      id = R.id.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.biv_indicator;
      PointIndicatorView bivIndicator = rootView.findViewById(id);
      if (bivIndicator == null) {
        break missingId;
      }

      id = R.id.ly_banner;
      RelativeLayout lyBanner = rootView.findViewById(id);
      if (lyBanner == null) {
        break missingId;
      }

      // The swipe_refresh id also appears in other layouts, but findViewById only searches this
      // root's subtree, so it resolves to this layout's own view.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tuijian_list;
      RecyclerView tuijianList = rootView.findViewById(id);
      if (tuijianList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ComboScrollLayout.
      return new FragmentHomeTjBinding((ComboScrollLayout) rootView, banner, bivIndicator, lyBanner,
          swipeRefresh, tuijianList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
