/*
 * Gives typed access to the activity_user_my_arcticle layout: a TabLayout, a toolbar and a
 * ViewPager2 under a LinearLayout root. Each inflate overload creates the views and then calls
 * bind, which resolves every id beneath the root and throws on the first one it cannot find.
 * getRoot returns the root for use as the screen's content view.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityUserMyArcticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Reachable only through bind, so all three fields are known to be non-null once an instance
     * exists.
     */
    private ActivityUserMyArcticleBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserMyArcticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserMyArcticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so a non-null parent's layout params still apply; the
        // explicit addView then attaches if asked, and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_user_my_arcticle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserMyArcticleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Ids are tried in the order tab_layout, tool_bar, view_pager; with tool_bar and
        // view_pager both absent, only tool_bar is reported.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast still fails if the root is
            // not a LinearLayout.
            return new ActivityUserMyArcticleBinding((LinearLayout) rootView, tabLayout, toolBar,
                    viewPager);
        }
        // The full resource name (package:type/entry) is used instead of the raw integer so the
        // exception identifies which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
