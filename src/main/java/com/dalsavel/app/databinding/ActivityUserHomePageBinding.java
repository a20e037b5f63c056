/*
 * Binds the user home page layout, a CoordinatorLayout holding a collapsing toolbar header,
 * profile texts and images, a follow button, tabs and a ViewPager2. inflate inflates the layout
 * detached, attaches it only if asked, then calls bind. bind resolves sixteen ids in a fixed order
 * and fails fast with the first missing resource name. The root itself is also exposed as lyTop.
 * Callers typically pair tabLayout with viewPager and fill the header texts and images from these
 * fields.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalsavel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserHomePageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFlow;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final ImageView levelIcon;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by findViewById, so it
   * can never cause the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout lyTop;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This Toolbar is androidx.appcompat's, unlike the app's own Toolbar widget used in the other
   * bindings, so code that handles both must not assume one type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txArticle;

  @NonNull
  public final TextView txConstellation;

  @NonNull
  public final TextView txDz;

  @NonNull
  public final TextView txFans;

  /**
   * Declared as a Button, so callers get Button behaviour here even though its name resembles the
   * TextView fields around it.
   */
  @NonNull
  public final Button txSex;

  @NonNull
  public final TextView txZs;

  /**
   * A CircleImageView from the hdodenhof library, which must be on the classpath for this layout
   * to inflate and bind.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final ImageView userBg;

  @NonNull
  public final TextView userMark;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and many share a type, such as the six TextViews after toolbar.
   * Reordering them at the call in bind would still compile but would wire the wrong views to
   * fields.
   */
  private ActivityUserHomePageBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnFlow,
      @NonNull CollapsingToolbarLayout collToolBar, @NonNull ImageView levelIcon,
      @NonNull CoordinatorLayout lyTop, @NonNull TextView nickName, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txArticle, @NonNull TextView txConstellation,
      @NonNull TextView txDz, @NonNull TextView txFans, @NonNull Button txSex,
      @NonNull TextView txZs, @NonNull CircleImageView userAvatar, @NonNull ImageView userBg,
      @NonNull TextView userMark, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFlow = btnFlow;
    this.collToolBar = collToolBar;
    this.levelIcon = levelIcon;
    this.lyTop = lyTop;
    this.nickName = nickName;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txArticle = txArticle;
    this.txConstellation = txConstellation;
    this.txDz = txDz;
    this.txFans = txFans;
    this.txSex = txSex;
    this.txZs = txZs;
    this.userAvatar = userAvatar;
    this.userBg = userBg;
    this.userMark = userMark;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the return value the inflated root itself,
    // which bind needs, rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each successful lookup narrows down the failure. The exception names the first id in this
    // sequence that is missing, for example coll_tool_bar when btn_flow exists but the collapsing
    // toolbar does not.
    missingId: {
      id = R.id.btn_flow;
      Button btnFlow = rootView.findViewById(id);
      if (btnFlow == null) {
        break missingId;
      }

      id = R.id.coll_tool_bar;
      CollapsingToolbarLayout collToolBar = rootView.findViewById(id);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      // No id check is needed here: the cast covers the root's own id, and a root of another type
      // throws ClassCastException instead of the missing-view message.
      CoordinatorLayout lyTop = (CoordinatorLayout) rootView;

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tx_article;
      TextView txArticle = rootView.findViewById(id);
      if (txArticle == null) {
        break missingId;
      }

      id = R.id.tx_constellation;
      TextView txConstellation = rootView.findViewById(id);
      if (txConstellation == null) {
        break missingId;
      }

      id = R.id.tx_dz;
      TextView txDz = rootView.findViewById(id);
      if (txDz == null) {
        break missingId;
      }

      id = R.id.tx_fans;
      TextView txFans = rootView.findViewById(id);
      if (txFans == null) {
        break missingId;
      }

      id = R.id.tx_sex;
      Button txSex = rootView.findViewById(id);
      if (txSex == null) {
        break missingId;
      }

      id = R.id.tx_zs;
      TextView txZs = rootView.findViewById(id);
      if (txZs == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_bg;
      ImageView userBg = rootView.findViewById(id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.user_mark;
      TextView userMark = rootView.findViewById(id);
      if (userMark == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as lyTop, after the same cast, so both fields
      // refer to one CoordinatorLayout.
      return new ActivityUserHomePageBinding((CoordinatorLayout) rootView, btnFlow, collToolBar,
          levelIcon, lyTop, nickName, tabLayout, toolbar, txArticle, txConstellation, txDz, txFans,
          txSex, txZs, userAvatar, userBg, userMark, viewPager);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. It
    // runs only on the failure path, never on a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
