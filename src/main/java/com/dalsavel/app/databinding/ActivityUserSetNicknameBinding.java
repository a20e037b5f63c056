/*
 * Binds the activity_user_set_nickname layout to three typed fields: a confirm button, a nickname
 * text field and a toolbar, all under a LinearLayout root. The inflate overloads build the views
 * and hand them to bind, which finds each id beneath the root and throws as soon as one is
 * missing. The public final fields are how callers reach the views.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;
import com.dalsavel.app.widgets.Toolbar;

public final class ActivityUserSetNicknameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirm;

    @NonNull
    public final EditText eNickname;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private constructor; bind is its only caller and passes only views that were found.
     */
    private ActivityUserSetNicknameBinding(@NonNull LinearLayout rootView,
            @NonNull Button confirm, @NonNull EditText eNickname, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.eNickname = eNickname;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserSetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserSetNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params during inflation but is not attached to here; addView
        // does that when requested, and a null parent then throws.
        View root = inflater.inflate(R.layout.activity_user_set_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSetNicknameBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The order confirm, e_nickname, tool_bar decides what is reported: if confirm itself is
        // absent, the exception names confirm even if the other two are missing as well.
        missingId: {
            id = R.id.confirm;
            Button confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.e_nickname;
            EditText eNickname = rootView.findViewById(id);
            if (eNickname == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // Still throws ClassCastException if the found root is not a LinearLayout.
            return new ActivityUserSetNicknameBinding((LinearLayout) rootView, confirm, eNickname,
                    toolBar);
        }
        // Reports the missing id by its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
