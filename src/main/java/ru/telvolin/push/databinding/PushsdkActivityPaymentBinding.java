/*
 * Binds the pushsdk_activity_payment layout. It has no child views, so the binding holds only the
 * root, cast to FrameLayout. inflate creates the tree without attaching it, adds it to parent if
 * asked, and then calls bind.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.promocode.roadmap.R;

public final class PushsdkActivityPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static PushsdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushsdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private PushsdkActivityPaymentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PushsdkActivityPaymentBinding bind(@NonNull View rootView) {
        // Only a null root is rejected here. A root that is not a FrameLayout fails at the cast
        // with ClassCastException instead.
        if (rootView != null) {
            return new PushsdkActivityPaymentBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
