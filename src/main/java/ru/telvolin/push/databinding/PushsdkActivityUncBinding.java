/*
 * Binds the pushsdk_activity_unc layout, which exposes no child views. The binding keeps only the
 * root, cast to ConstraintLayout. inflate creates the tree without attaching it, adds it to parent
 * on request, and then delegates to bind.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.promocode.roadmap.R;

public final class PushsdkActivityUncBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static PushsdkActivityUncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushsdkActivityUncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_activity_unc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private PushsdkActivityUncBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PushsdkActivityUncBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // Only a null root is rejected with NullPointerException; a root of another view type
            // fails at this cast with ClassCastException.
            return new PushsdkActivityUncBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
