/*
 * Binds the view_bottom_share layout: a LinearLayout root holding eight TextViews and four plain
 * Views, each exposed as a final field. Either inflate overload creates the tree and delegates to
 * bind, which finds all twelve children in a fixed order and throws on the first one that is
 * absent. The binding only holds references; reading or changing the views is left to its callers.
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

public final class ViewBottomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEye;

  @NonNull
  public final TextView btnJubao;

  @NonNull
  public final TextView btnShoucang;

  /**
   * The div fields are typed as plain View, so the layout may use any view class for them, but
   * callers need a cast to reach anything beyond View methods.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final TextView shareCopy;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqkj;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView shareWxPyq;

  private ViewBottomShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEye,
      @NonNull TextView btnJubao, @NonNull TextView btnShoucang, @NonNull View div1,
      @NonNull View div2, @NonNull View div3, @NonNull View div4, @NonNull TextView shareCopy,
      @NonNull TextView shareQq, @NonNull TextView shareQqkj, @NonNull TextView shareWx,
      @NonNull TextView shareWxPyq) {
    this.rootView = rootView;
    this.btnEye = btnEye;
    this.btnJubao = btnJubao;
    this.btnShoucang = btnShoucang;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.shareCopy = shareCopy;
    this.shareQq = shareQq;
    this.shareQqkj = shareQqkj;
    this.shareWx = shareWx;
    this.shareWxPyq = shareWxPyq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added explicitly
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomShareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each assignment to a typed local casts the view found under that id, so a view of a
    // different class throws ClassCastException rather than breaking out. If btn_eye through div2
    // are found but div3 is not, id still holds R.id.div3, the message names it and div4 and the
    // share views are never looked up.
    missingId: {
      id = R.id.btn_eye;
      TextView btnEye = rootView.findViewById(id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.btn_jubao;
      TextView btnJubao = rootView.findViewById(id);
      if (btnJubao == null) {
        break missingId;
      }

      id = R.id.btn_shoucang;
      TextView btnShoucang = rootView.findViewById(id);
      if (btnShoucang == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = rootView.findViewById(id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div4;
      View div4 = rootView.findViewById(id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.share_copy;
      TextView shareCopy = rootView.findViewById(id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqkj;
      TextView shareQqkj = rootView.findViewById(id);
      if (shareQqkj == null) {
        break missingId;
      }

      id = R.id.share_wx;
      TextView shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.share_wx_pyq;
      TextView shareWxPyq = rootView.findViewById(id);
      if (shareWxPyq == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree whose root is another layout class fails here
      // even when all twelve children exist.
      return new ViewBottomShareBinding((LinearLayout) rootView, btnEye, btnJubao, btnShoucang,
          div1, div2, div3, div4, shareCopy, shareQq, shareQqkj, shareWx, shareWxPyq);
    }
    // The id is turned back into its resource name only on failure, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
