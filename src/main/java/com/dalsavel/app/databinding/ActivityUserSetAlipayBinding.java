/*
 * Binds the activity_user_set_alipay layout: a confirm button spelled comfirm, two text fields and
 * a toolbar inside a LinearLayout root. Inflation always ends in bind, which finds all four
 * children by id beneath the root and throws on the first one missing. The fields are final and
 * public, so callers read the entered text and attach click handlers directly through them.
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

public final class ActivityUserSetAlipayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button comfirm;

    @NonNull
    public final EditText eAlipayAccount;

    @NonNull
    public final EditText eAlipayName;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Kept private so an instance exists only once bind has found all four views.
     */
    private ActivityUserSetAlipayBinding(@NonNull LinearLayout rootView, @NonNull Button comfirm,
            @NonNull EditText eAlipayAccount, @NonNull EditText eAlipayName,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.comfirm = comfirm;
        this.eAlipayAccount = eAlipayAccount;
        this.eAlipayName = eAlipayName;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserSetAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserSetAlipayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params; the view is attached
        // afterwards if requested, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_user_set_alipay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSetAlipayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Four lookups run in the order comfirm, e_alipay_account, e_alipay_name, tool_bar; for
        // example, if both text fields are absent the message reports e_alipay_account only.
        missingId: {
            // The field and id keep the comfirm spelling, so renaming one of them means renaming
            // the other to match.
            id = R.id.comfirm;
            Button comfirm = rootView.findViewById(id);
            if (comfirm == null) {
                break missingId;
            }

            id = R.id.e_alipay_account;
            EditText eAlipayAccount = rootView.findViewById(id);
            if (eAlipayAccount == null) {
                break missingId;
            }

            id = R.id.e_alipay_name;
            EditText eAlipayName = rootView.findViewById(id);
            if (eAlipayName == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type throws ClassCastException here.
            return new ActivityUserSetAlipayBinding((LinearLayout) rootView, comfirm,
                    eAlipayAccount, eAlipayName, toolBar);
        }
        // Turns the failing integer id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
