/*
 * Binds a screen whose root must be a ConstraintLayout to seven required child views. These are a
 * close image, a RecyclerView, a FrameLayout, a ProgressBar, a SwipeRefreshLayout, a title text
 * view and a ConnectionErrorView. The screen uses a plain text view for its title rather than an
 * AppToolbar. bind takes an inflated root, checks the ids in a fixed order and throws a
 * NullPointerException with the first missing id's resource name. When all seven are present, it
 * builds the binding through the private constructor.
 */
package ru.telvolin.books.childmode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.childmode.R;
import ru.telvolin.books.ui.view.ConnectionErrorView;

public final class FragmentSchoolSubscriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first id checked, so if the layout lacks several views and btnClose is among them, the
     * message names btnClose.
     */
    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final RecyclerView container;

    /**
     * Typed as FrameLayout; a view of another class with this id makes the lookup fail with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ProgressBar schoolProgressView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final ConnectionErrorView vgConnectionError;

    /**
     * Private, so the only instances are those built by bind after every lookup has returned a
     * view.
     */
    private FragmentSchoolSubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnClose, @NonNull RecyclerView container,
            @NonNull FrameLayout contentContainer, @NonNull ProgressBar schoolProgressView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvToolbarTitle,
            @NonNull ConnectionErrorView vgConnectionError) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.container = container;
        this.contentContainer = contentContainer;
        this.schoolProgressView = schoolProgressView;
        this.swipeRefresh = swipeRefresh;
        this.tvToolbarTitle = tvToolbarTitle;
        this.vgConnectionError = vgConnectionError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants carry all seven ids.
     * rootView itself is not matched.
     */
    @NonNull
    public static FragmentSchoolSubscriptionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A break jumps to the throw with id holding the failed lookup. For example, if the first
        // five views are found but tvToolbarTitle is not, the message names tvToolbarTitle.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.container;
            RecyclerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.schoolProgressView;
            ProgressBar schoolProgressView = ViewBindings.findChildViewById(rootView, id);
            if (schoolProgressView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.vgConnectionError;
            ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (vgConnectionError == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a wrong root class
            // surfaces here as ClassCastException.
            return new FragmentSchoolSubscriptionBinding((ConstraintLayout) rootView, btnClose,
                container, contentContainer, schoolProgressView, swipeRefresh, tvToolbarTitle,
                vgConnectionError);
        }
        // getResourceName converts the int id into its "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
