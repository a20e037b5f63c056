/*
 * Wraps the activity_user_invit_qrcode layout, whose root is a ConstraintLayout, without exposing
 * any child views. inflate builds the tree and hands it to bind, which only checks and casts the
 * root.
 */
package com.dalsavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.R;

public final class ActivityUserInvitQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityUserInvitQrcodeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInvitQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInvitQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_user_invit_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInvitQrcodeBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this check makes a null root fail
        // here with the message rootView rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityUserInvitQrcodeBinding((ConstraintLayout) rootView);
    }
}
