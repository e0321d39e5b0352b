/*
 * Binds the book list screen's root ConstraintLayout to its seven required children: a button
 * holder, a subscription payment button, the RecyclerView of content, an empty-state icon view, a
 * swipe-to-refresh container, the toolbar and a connection error view. bind resolves them one by
 * one and either passes all of them to the private constructor or throws naming the first that is
 * missing. Unlike the payment screen, the connection error here is a single ConnectionErrorView,
 * not a nested binding.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.IconInfoView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class SchoolFragmentBookListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout buttonHolder;

    @NonNull
    public final RecyclerView contentContainer;

    @NonNull
    public final IconInfoView iconEmpty;

    @NonNull
    public final BooksMTSButton payForSubscription;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * A single custom view here, while the payment binding treats the same id as a nested layout
     * binding.
     */
    @NonNull
    public final ConnectionErrorView vgConnectionError;

    private SchoolFragmentBookListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout buttonHolder, @NonNull RecyclerView contentContainer,
            @NonNull IconInfoView iconEmpty, @NonNull BooksMTSButton payForSubscription,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolbar toolbar,
            @NonNull ConnectionErrorView vgConnectionError) {
        this.rootView = rootView;
        this.buttonHolder = buttonHolder;
        this.contentContainer = contentContainer;
        this.iconEmpty = iconEmpty;
        this.payForSubscription = payForSubscription;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.vgConnectionError = vgConnectionError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolFragmentBookListBinding bind(@NonNull View rootView) {
        int id;
        // If the layout lacks swipeRefresh, the first four lookups succeed, id is left at
        // R.id.swipeRefresh, the break skips the constructor, and the exception message ends with
        // the resource name, for example package:id/swipeRefresh.
        missingId: {
            id = R.id.button_holder;
            FrameLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
            if (buttonHolder == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            // The result's type comes from the assignment target; a view with this id that is not
            // a RecyclerView throws ClassCastException here instead of the missing-view error.
            RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.iconEmpty;
            IconInfoView iconEmpty = ViewBindings.findChildViewById(rootView, id);
            if (iconEmpty == null) {
                break missingId;
            }

            id = R.id.pay_for_subscription;
            BooksMTSButton payForSubscription = ViewBindings.findChildViewById(rootView, id);
            if (payForSubscription == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vgConnectionError;
            ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (vgConnectionError == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root that passed
            // every lookup fails here with ClassCastException.
            return new SchoolFragmentBookListBinding((ConstraintLayout) rootView, buttonHolder,
                    contentContainer, iconEmpty, payForSubscription, swipeRefresh, toolbar,
                    vgConnectionError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
