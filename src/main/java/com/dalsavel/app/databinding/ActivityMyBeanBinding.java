/*
 * Binds the activity_my_bean layout: inflate builds the tree and passes its root to bind, which
 * finds the six required views in order and stores them in a binding that callers then read
 * directly. If any of them is absent, bind throws instead of returning a partly filled binding,
 * and the root must be a LinearLayout for the final cast to succeed.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityMyBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView shows nothing until it is given a layout manager and an adapter; the binding
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView beanHistoryList;

  @NonNull
  public final TextView beanTotal;

  @NonNull
  public final Button goExchange;

  @NonNull
  public final TextView goExchangeHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Reachable only from bind, so every stored view has passed a null check.
   */
  private ActivityMyBeanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView beanHistoryList, @NonNull TextView beanTotal,
      @NonNull Button goExchange, @NonNull TextView goExchangeHistory,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.beanHistoryList = beanHistoryList;
    this.beanTotal = beanTotal;
    this.goExchange = goExchange;
    this.goExchangeHistory = goExchangeHistory;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the layout's own root with layout params
    // suited to that parent; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBeanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The first missing id in this order is the one reported: with both go_exchange and tool_bar
      // absent, the message names go_exchange.
      id = R.id.bean_history_list;
      RecyclerView beanHistoryList = rootView.findViewById(id);
      if (beanHistoryList == null) {
        break missingId;
      }

      id = R.id.bean_total;
      TextView beanTotal = rootView.findViewById(id);
      if (beanTotal == null) {
        break missingId;
      }

      id = R.id.go_exchange;
      Button goExchange = rootView.findViewById(id);
      if (goExchange == null) {
        break missingId;
      }

      id = R.id.go_exchange_history;
      TextView goExchangeHistory = rootView.findViewById(id);
      if (goExchangeHistory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Runs only after all six lookups found a view.
      return new ActivityMyBeanBinding((LinearLayout) rootView, beanHistoryList, beanTotal,
          goExchange, goExchangeHistory, swipeRefresh, toolBar);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
