/*
 * Holds a typed reference to the otp_wrapper LinearLayout found under a root view. inflate
 * attaches the view_otp_layout contents to a caller's parent and then binds that parent, so the
 * parent becomes the binding's root.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ViewOtpLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout otpWrapper;

    private ViewOtpLayoutBinding(@NonNull View rootView, @NonNull LinearLayout otpWrapper) {
        this.rootView = rootView;
        this.otpWrapper = otpWrapper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOtpLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup returns null, control leaves the labeled block with id still set, so the
        // exception names the id that was not found.
        missingId: {
            id = R.id.otp_wrapper;
            LinearLayout otpWrapper = ViewBindings.findChildViewById(rootView, id);
            if (otpWrapper != null) {
                return new ViewOtpLayoutBinding(rootView, otpWrapper);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why parent, not the
        // returned view, is passed to bind.
        inflater.inflate(R.layout.view_otp_layout, parent);
        return bind(parent);
    }
}
