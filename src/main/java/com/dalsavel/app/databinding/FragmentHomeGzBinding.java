/*
 * Binds the fragment_home_gz layout, whose LinearLayout root holds one RecyclerView. inflate
 * builds the view without attaching it, adds it to the parent on request, and hands it to bind.
 * bind returns the binding, or throws naming wenzhang_list if that id is absent from the subtree.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class FragmentHomeGzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView wenzhangList;

  private FragmentHomeGzBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView wenzhangList) {
    this.rootView = rootView;
    this.wenzhangList = wenzhangList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's own root; a parent only supplies
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_gz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGzBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // With only one lookup, a break here always means wenzhang_list, and id still holds
    // R.id.wenzhang_list for the message.
    missingId: {
      id = R.id.wenzhang_list;
      RecyclerView wenzhangList = rootView.findViewById(id);
      if (wenzhangList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentHomeGzBinding((LinearLayout) rootView, wenzhangList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
