/*
 * Binds the fragment_home_wz layout to its LinearLayout root, a SwipeRefreshLayout and a
 * RecyclerView. The two inflate overloads end in bind, which checks swipe_refresh first and
 * wenzhang_list second. It returns the binding when both exist and otherwise throws with the name
 * of the first missing id.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * Uses the same wenzhang_list id as FragmentHomeGzBinding plus swipe_refresh; each binding reads
 * only the subtree of its own inflated layout.
 */
public final class FragmentHomeWzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView wenzhangList;

  private FragmentHomeWzBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView wenzhangList) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.wenzhangList = wenzhangList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives this layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_wz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWzBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // If swipe_refresh is missing, the break leaves id at R.id.swipe_refresh and wenzhang_list is
    // never looked up.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.wenzhang_list;
      RecyclerView wenzhangList = rootView.findViewById(id);
      if (wenzhangList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentHomeWzBinding((LinearLayout) rootView, swipeRefresh, wenzhangList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
