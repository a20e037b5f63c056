/*
 * Binds the activity_article_publish layout, whose root is a RelativeLayout, to fields for a
 * category TextView, two EditTexts, a custom Toolbar and a word-count TextView. inflate turns the
 * layout resource into a view tree and passes it to bind. bind looks up the five children by id
 * and constructs the object only if all are present, otherwise it throws naming the first missing
 * id.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityArticlePublishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCategory;

  @NonNull
  public final EditText eArticleContent;

  @NonNull
  public final EditText eArticleTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txWordNum;

  /**
   * The constructor is reached only from bind after every lookup has returned non-null.
   */
  private ActivityArticlePublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCategory, @NonNull EditText eArticleContent,
      @NonNull EditText eArticleTitle, @NonNull Toolbar toolBar, @NonNull TextView txWordNum) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.eArticleContent = eArticleContent;
    this.eArticleTitle = eArticleTitle;
    this.toolBar = toolBar;
    this.txWordNum = txWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes layout parameters but the returned view is
    // the inflated root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_article_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so if e_article_title is missing the exception names
      // e_article_title, not the already found e_article_content.
      id = R.id.btn_category;
      TextView btnCategory = rootView.findViewById(id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.e_article_content;
      EditText eArticleContent = rootView.findViewById(id);
      if (eArticleContent == null) {
        break missingId;
      }

      id = R.id.e_article_title;
      EditText eArticleTitle = rootView.findViewById(id);
      if (eArticleTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The type here is com.dalsavel.app.widgets.Toolbar, so the layout element under tool_bar
      // must be that class or a subclass, or the assignment throws ClassCastException.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tx_word_num;
      TextView txWordNum = rootView.findViewById(id);
      if (txWordNum == null) {
        break missingId;
      }

      return new ActivityArticlePublishBinding((RelativeLayout) rootView, btnCategory,
          eArticleContent, eArticleTitle, toolBar, txWordNum);
    }
    // This throw is reached only through a break, and getResourceName turns the last stored id
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
