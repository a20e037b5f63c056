/*
 * Binds the activity_user_set_school_address layout, a LinearLayout with a confirm button, an
 * address text field and a toolbar. Inflation hands the new tree to bind, which looks up each
 * child by id and throws naming the first one missing, so callers can use every field without null
 * checks. getRoot returns the root view.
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

public final class ActivityUserSetSchoolAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirm;

    @NonNull
    public final EditText eSchoolAddress;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private so that instances come only from bind, with every field already known to be
     * non-null.
     */
    private ActivityUserSetSchoolAddressBinding(@NonNull LinearLayout rootView,
            @NonNull Button confirm, @NonNull EditText eSchoolAddress,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.eSchoolAddress = eSchoolAddress;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserSetSchoolAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserSetSchoolAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params during inflation; the addView below attaches
        // when asked, and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_user_set_school_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSetSchoolAddressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Ids are tried as confirm, e_school_address, tool_bar; if only tool_bar is absent, the
        // first two lookups pass and the error names tool_bar.
        missingId: {
            id = R.id.confirm;
            Button confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.e_school_address;
            EditText eSchoolAddress = rootView.findViewById(id);
            if (eSchoolAddress == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, otherwise this cast throws.
            return new ActivityUserSetSchoolAddressBinding((LinearLayout) rootView, confirm,
                    eSchoolAddress, toolBar);
        }
        // The package:type/entry name of the failing id is what appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
