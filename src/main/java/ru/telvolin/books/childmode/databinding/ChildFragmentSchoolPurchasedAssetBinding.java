/*
 * Holds typed references to nine child views of an already inflated screen whose root must be a
 * ConstraintLayout. The class has no inflate method, so the caller inflates the layout and passes
 * its root to bind. bind looks each id up in a fixed order and stops at the first one it cannot
 * find. It then throws with that id's resource name; otherwise it hands all the views to the
 * private constructor. The fields are final, so a binding keeps the same views for its lifetime,
 * and getRoot returns the root that was given to bind.
 */
package ru.telvolin.books.childmode.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.childmode.R;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class ChildFragmentSchoolPurchasedAssetBinding implements ViewBinding {
    /**
     * The root passed to bind, after the cast. It is kept private and exposed only through
     * getRoot, whose return type narrows ViewBinding's View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView container;

    @NonNull
    public final NestedScrollView contentContainer;

    /**
     * Declared as plain View, so a view of any class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar schoolProgressView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvScreenSubtitle;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final ConnectionErrorView vgConnectionError;

    private ChildFragmentSchoolPurchasedAssetBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView container, @NonNull NestedScrollView contentContainer,
            @NonNull View divider, @NonNull ProgressBar schoolProgressView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolbar toolbar,
            @NonNull AppCompatTextView tvScreenSubtitle, @NonNull AppCompatTextView tvScreenTitle,
            @NonNull ConnectionErrorView vgConnectionError) {
        this.rootView = rootView;
        this.container = container;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.schoolProgressView = schoolProgressView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvScreenSubtitle = tvScreenSubtitle;
        this.tvScreenTitle = tvScreenTitle;
        this.vgConnectionError = vgConnectionError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants carry all nine ids.
     * findChildViewById searches below rootView and does not match rootView itself.
     */
    @NonNull
    public static ChildFragmentSchoolPurchasedAssetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Any break jumps past the return to the throw below, with id still holding the last id
        // tried. For example, if container is found but content_container is not, id is
        // R.id.content_container and the message names that resource.
        missingId: {
            id = R.id.container;
            RecyclerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_container;
            NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.school_progress_view;
            ProgressBar schoolProgressView = ViewBindings.findChildViewById(rootView, id);
            if (schoolProgressView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_screen_subtitle;
            AppCompatTextView tvScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_screen_title;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.vg_connection_error;
            ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (vgConnectionError == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed. A root of another class that
            // still holds every id therefore fails here with ClassCastException, not with the
            // missing-view exception.
            return new ChildFragmentSchoolPurchasedAssetBinding((ConstraintLayout) rootView, container,
                contentContainer, divider, schoolProgressView, swipeRefresh, toolbar,
                tvScreenSubtitle, tvScreenTitle, vgConnectionError);
        }
        // getResourceName turns the int id into its "package:type/entry" name, so the exception
        // reports which layout entry is absent rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
