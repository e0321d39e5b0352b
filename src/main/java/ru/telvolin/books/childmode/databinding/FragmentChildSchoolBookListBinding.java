/*
 * Binds a list screen whose root must be a ConstraintLayout to four child views: a RecyclerView, a
 * SwipeRefreshLayout, an AppToolbar and a ConnectionErrorView. bind expects an already inflated
 * view and checks the ids in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find; once all are found, it builds the binding through the private constructor.
 * getRoot returns the bound root cast to ConstraintLayout.
 */
package ru.telvolin.books.childmode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.childmode.R;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class FragmentChildSchoolBookListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Here contentContainer is a RecyclerView, so the lookup fails with ClassCastException if a
     * view of another class carries this id.
     */
    @NonNull
    public final RecyclerView contentContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final ConnectionErrorView vgConnectionError;

    /**
     * Private; bind is the only way to obtain an instance, so all four fields hold non-null views.
     */
    private FragmentChildSchoolBookListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView contentContainer, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull AppToolbar toolbar, @NonNull ConnectionErrorView vgConnectionError) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.vgConnectionError = vgConnectionError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants carry contentContainer,
     * swipeRefresh, toolbar and vgConnectionError. The search covers only views below rootView.
     */
    @NonNull
    public static FragmentChildSchoolBookListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A break leaves the block before the return, so the throw after it runs with id set to
        // the failing lookup. For example, a missing toolbar leaves id as R.id.toolbar even if
        // vgConnectionError is also absent.
        missingId: {
            id = R.id.contentContainer;
            RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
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

            // The cast happens only after all four lookups pass, so a non-ConstraintLayout root
            // fails here with ClassCastException.
            return new FragmentChildSchoolBookListBinding((ConstraintLayout) rootView, contentContainer,
                swipeRefresh, toolbar, vgConnectionError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
