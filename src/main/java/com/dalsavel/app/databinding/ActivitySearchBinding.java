/*
 * Collects typed references to every required view of the search layout: search and delete
 * buttons, the search text field, a history container with two FlexboxLayouts, a RecyclerView, a
 * header, a ListView and the Toolbar. inflate builds the tree from activity_search and passes it
 * to bind, which resolves ten IDs in a fixed order and throws on the first one absent. A returned
 * binding therefore has every field set, and callers read the public final fields or take the
 * whole tree from getRoot. The fields are the live views of the tree, not copies.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final FlexboxLayout layoutHistoryWord;

  @NonNull
  public final FlexboxLayout layoutHostWord;

  @NonNull
  public final RecyclerView listHotTitle;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final ListView tipListView;

  @NonNull
  public final Toolbar toolBar;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSearch, @NonNull EditText editSearch,
      @NonNull LinearLayout historyView, @NonNull FlexboxLayout layoutHistoryWord,
      @NonNull FlexboxLayout layoutHostWord, @NonNull RecyclerView listHotTitle,
      @NonNull RelativeLayout lyHeader, @NonNull ListView tipListView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.historyView = historyView;
    this.layoutHistoryWord = layoutHistoryWord;
    this.layoutHostWord = layoutHostWord;
    this.listHotTitle = listHotTitle;
    this.lyHeader = lyHeader;
    this.tipListView = tipListView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater but false for attaching lets the parent supply the root's
   * layout parameters, while the root is added by hand only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view; a layout lacking both list_hot_title and tip_list_view reports
    // list_hot_title, the earlier of the two.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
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

      id = R.id.history_view;
      LinearLayout historyView = rootView.findViewById(id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.layout_history_word;
      FlexboxLayout layoutHistoryWord = rootView.findViewById(id);
      if (layoutHistoryWord == null) {
        break missingId;
      }

      id = R.id.layout_host_word;
      FlexboxLayout layoutHostWord = rootView.findViewById(id);
      if (layoutHostWord == null) {
        break missingId;
      }

      id = R.id.list_hot_title;
      RecyclerView listHotTitle = rootView.findViewById(id);
      if (listHotTitle == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = rootView.findViewById(id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.tip_list_view;
      ListView tipListView = rootView.findViewById(id);
      if (tipListView == null) {
        break missingId;
      }

      // The lookup result is assigned to the app's Toolbar type, so a view with this ID of some
      // other class fails with ClassCastException rather than the missing-view error.
      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The constructor runs only once all ten lookups have passed, and the cast requires a
      // LinearLayout root.
      return new ActivitySearchBinding((LinearLayout) rootView, btnDelete, btnSearch, editSearch,
          historyView, layoutHistoryWord, layoutHostWord, listHotTitle, lyHeader, tipListView,
          toolBar);
    }
    // id still holds the failed lookup's ID here, and getResourceName renders it as a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
