/*
 * Binds a small item layout made of a LinearLayout and three text views. Unlike a binding whose
 * root is the layout's own top view, inflate adds the layout's views into the given parent and
 * binds that parent. getRoot therefore returns the caller's parent view. bind fails with a
 * NullPointerException that names the first of the four ids it cannot find.
 */
package ru.telvolin.books.childmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.childmode.R;

public final class ChildSchoolViewPackageBinding implements ViewBinding {
    /**
     * Typed as View, not as a layout class, because the root is whatever parent was passed to
     * inflate or bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView tvClass;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, after all four views have been found.
     */
    private ChildSchoolViewPackageBinding(@NonNull View rootView, @NonNull LinearLayout container,
            @NonNull AppCompatTextView tvClass, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.tvClass = tvClass;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildSchoolViewPackageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, LayoutInflater attaches the inflated views to parent, so the
        // lookups in bind find them there.
        inflater.inflate(R.layout.child_school_view_package, parent);
        // bind searches all of parent, not just the views just added. If parent already holds a
        // view with one of these ids, for example after a second inflate into the same parent, the
        // first match found is the one returned.
        return bind(parent);
    }

    @NonNull
    public static ChildSchoolViewPackageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A break skips the return and reaches the throw, with id set to the lookup that failed.
        // For example, if container and tv_class are present but tv_date is absent, the message
        // names tv_date.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_class;
            AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ChildSchoolViewPackageBinding(rootView, container, tvClass, tvDate, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
