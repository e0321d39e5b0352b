/*
 * Holds typed references to the appeals screen laid out by chat_sdk_appeals. inflate creates the
 * layout and hands it to bind, which finds the toolbar, the list and the footer by id and keeps
 * them in final fields. The root must be a LinearLayout or the cast in bind throws.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.Toolbar;

/**
 * Binding of the appeals screen as AppealsFragment shows it: toolbar, list and footer (chat_sdk_appeals).
 */
public final class AppealsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView appeals;
    public final View footerView;

    public AppealsBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView appeals, View footerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.appeals = appeals;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AppealsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and adding the view afterwards still lets parent shape the
     * root's layout params; attachToParent true needs a non-null parent.
     */
    public static AppealsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_sdk_appeals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static AppealsBinding bind(View view) {
        // The toolbar is the design library's Toolbar, not the platform one; a view of another
        // class under this id throws ClassCastException.
        Toolbar toolbar = (Toolbar) require(view, R.id.toolbar);
        RecyclerView appeals = (RecyclerView) require(view, R.id.appeals);
        // footerView is kept as a plain View, so any view type works under this id.
        View footerView = require(view, R.id.footerView);
        return new AppealsBinding((LinearLayout) view, toolbar, appeals, footerView);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
