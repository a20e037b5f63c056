/*
 * Binds the activity_article_report layout, whose root is a LinearLayout, to an EditText, a
 * TextView and a custom Toolbar. inflate creates the view tree and delegates to bind. bind checks
 * each id in turn and returns a populated object, or throws naming the first absent view.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityArticleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputReportContent;

  @NonNull
  public final TextView selectReportType;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The constructor is only called by bind once all three lookups succeed, so the fields it stores
   * are never null.
   */
  private ActivityArticleReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputReportContent, @NonNull TextView selectReportType,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.inputReportContent = inputReportContent;
    this.selectReportType = selectReportType;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added only on request, so passing true for
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is input_report_content, select_report_type, then tool_bar, and a missing
      // view stops the search at that point.
      id = R.id.input_report_content;
      EditText inputReportContent = rootView.findViewById(id);
      if (inputReportContent == null) {
        break missingId;
      }

      id = R.id.select_report_type;
      TextView selectReportType = rootView.findViewById(id);
      if (selectReportType == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens after the lookups, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new ActivityArticleReportBinding((LinearLayout) rootView, inputReportContent,
          selectReportType, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
