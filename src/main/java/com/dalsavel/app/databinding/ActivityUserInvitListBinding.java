/*
 * Binds the activity_user_invit_list layout to typed fields so callers skip repeated view lookups.
 * Both inflate overloads build the view tree and pass it to bind, which finds the list, the
 * swipe-refresh container and the toolbar under a LinearLayout root. If any of them is absent,
 * bind throws, so a returned binding never holds a null view.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityUserInvitListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView invitList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private so that each instance comes from bind, after all three child views have been found.
     */
    private ActivityUserInvitListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView invitList, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.invitList = invitList;
        this.swipeRefresh = swipeRefresh;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInvitListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInvitListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while inflating with false lets a non-null parent supply layout
        // params without attaching yet; attaching happens only afterwards, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_user_invit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInvitListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in field order, so if both swipe_refresh and tool_bar are absent the
        // exception names only swipe_refresh.
        missingId: {
            id = R.id.invit_list;
            RecyclerView invitList = rootView.findViewById(id);
            if (invitList == null) {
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

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // when every child was found.
            return new ActivityUserInvitListBinding((LinearLayout) rootView, invitList,
                    swipeRefresh, toolBar);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
