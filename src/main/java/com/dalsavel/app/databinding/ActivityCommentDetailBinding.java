/*
 * Gives typed, final access to the child views of the activity_comment_detail layout so an
 * activity can use them without its own lookups. Both inflate overloads inflate the layout and
 * pass the root to bind, which is the only path that builds an instance. bind finds five required
 * children by id and throws if any is absent.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so a root of another type
   * raises ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPinglun;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout lyBottom;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolBar;

  private ActivityCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPinglun, @NonNull RecyclerView listView,
      @NonNull RelativeLayout lyBottom, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnPinglun = btnPinglun;
    this.listView = listView;
    this.lyBottom = lyBottom;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the view that failed. If
    // list_view is absent, btn_pinglun has already passed and the message names list_view.
    missingId: {
      id = R.id.btn_pinglun;
      TextView btnPinglun = rootView.findViewById(id);
      if (btnPinglun == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      RelativeLayout lyBottom = rootView.findViewById(id);
      if (lyBottom == null) {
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

      return new ActivityCommentDetailBinding((RelativeLayout) rootView, btnPinglun, listView,
          lyBottom, swipeRefresh, toolBar);
    }
    // Converts the numeric id into its resource name so the exception shows a readable entry, such
    // as one ending in id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
