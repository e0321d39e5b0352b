/*
 * Binds the views of the pushsdk_activity_nspk layout. inflate creates the tree and passes its
 * root to bind. bind casts the root to LinearLayout, which becomes both rootView and
 * nspkContainerDialog, then finds the dialog button, message and title by ID. The views are kept
 * in final fields. If any child is missing, a NullPointerException names its resource.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap.R;

public final class PushsdkActivityNspkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout nspkContainerDialog;
    @NonNull
    public final AppCompatButton nspkDialogButton;
    @NonNull
    public final TextView nspkDialogMessage;
    @NonNull
    public final TextView nspkDialogTitle;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static PushsdkActivityNspkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushsdkActivityNspkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout's top view. When attachToParent is true
        // the view is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.pushsdk_activity_nspk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private PushsdkActivityNspkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nspkContainerDialog, @NonNull AppCompatButton nspkDialogButton, @NonNull TextView nspkDialogMessage, @NonNull TextView nspkDialogTitle) {
        this.rootView = rootView;
        this.nspkContainerDialog = nspkContainerDialog;
        this.nspkDialogButton = nspkDialogButton;
        this.nspkDialogMessage = nspkDialogMessage;
        this.nspkDialogTitle = nspkDialogTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PushsdkActivityNspkBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when every child exists.
        LinearLayout nspkContainerDialog = (LinearLayout) rootView;
        // Lookups run button, message, title; id always tracks the view being sought, so the
        // exception names the first one missing.
        int id = R.id.nspk_dialog_button;
        AppCompatButton nspkDialogButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (nspkDialogButton != null) {
            id = R.id.nspk_dialog_message;
            TextView nspkDialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nspkDialogMessage != null) {
                id = R.id.nspk_dialog_title;
                TextView nspkDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nspkDialogTitle != null) {
                    return new PushsdkActivityNspkBinding((LinearLayout) rootView, nspkContainerDialog, nspkDialogButton, nspkDialogMessage, nspkDialogTitle);
                }
            }
        }
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
