/*
 * Binds the item_list_invit layout, whose LinearLayout root holds four text views reached as
 * tvBeans, tvNickname, tvTime and tvType. Inflating always goes through bind. bind looks the four
 * up in that order and throws NullPointerException naming the first one that is absent.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

/**
 * The class that responsible for inflating layout and containing viewBinding instance for the related layout.
 */
@SuppressWarnings("all") // suppress unchecked, deprecation, rawtype warnings
public final class ItemListInvitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBeans;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemListInvitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeans,
      @NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvBeans = tvBeans;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInvitBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; use the parent overload when the layout params must match a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInvitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here, and the manual addView below attaches when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_invit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInvitBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the single failure exit, and id at that point is the
    // ID of the lookup that failed.
    missingId: {
      id = R.id.tv_beans;
      TextView tvBeans = rootView.findViewById(id);
      if (tvBeans == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ItemListInvitBinding((LinearLayout) rootView, tvBeans, tvNickname, tvTime, tvType);
    }
    // The resource name gives a readable ID for the error, for example ending in id/tv_time when
    // only tv_time is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
