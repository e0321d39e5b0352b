/*
 * Binds a subscription payment screen's root view to typed references for its progress bar,
 * toolbar, web view and an included connection error layout. bind looks up the children by id in a
 * fixed order, stops at the first missing one and throws a NullPointerException naming it;
 * otherwise it passes them to the private constructor. getRoot then returns the same root, cast to
 * ConstraintLayout.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.view.FixedWebViewLolipop;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class FragmentSubscriptionPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * Holds the nested binding for the included layout rather than the View itself, so callers
     * reach its retry button and NoInternetView through this field.
     */
    @NonNull
    public final LayoutSubscriptionConnectionErrorBinding vgConnectionError;

    @NonNull
    public final FixedWebViewLolipop webView;

    private FragmentSubscriptionPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull AppToolbar toolbar,
            @NonNull LayoutSubscriptionConnectionErrorBinding vgConnectionError,
            @NonNull FixedWebViewLolipop webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.vgConnectionError = vgConnectionError;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before the lookup, so after a break the variable names exactly the
        // view that was missing.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vgConnectionError;
            View vgConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (vgConnectionError == null) {
                break missingId;
            }
            // The nested bind runs its own checks and can throw for a child missing inside the
            // included layout, even though the view with the vgConnectionError id exists.
            LayoutSubscriptionConnectionErrorBinding binding_vgConnectionError = LayoutSubscriptionConnectionErrorBinding.bind(vgConnectionError);

            id = R.id.webView;
            FixedWebViewLolipop webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentSubscriptionPaymentBinding((ConstraintLayout) rootView, progressBar,
                    toolbar, binding_vgConnectionError, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
