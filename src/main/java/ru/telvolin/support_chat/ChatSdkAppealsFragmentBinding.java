/*
 * Binds the appeals list screen's layout: a ConstraintLayout root with a content container, an
 * empty-state block, the appeals RecyclerView and a toolbar. inflate builds the view tree and may
 * add it to a parent, then bind looks up each child by id through require and passes the views to
 * the constructor. The screen reads the public fields from then on.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.Toolbar;
import ru.telvolin.support_chat.customviews.MtsContentView;

/**
 * Binding of the appeals list screen (chat_sdk_appeals_fragment).
 */
public final class ChatSdkAppealsFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Filled from the view with id appealsContainer, so the field name and the layout id differ.
     */
    public final MtsContentView contentView;
    public final LinearLayout appealsEmpty;
    public final RecyclerView appealsRecycler;
    public final Toolbar toolbar;

    public ChatSdkAppealsFragmentBinding(ConstraintLayout rootView, MtsContentView contentView, LinearLayout appealsEmpty, RecyclerView appealsRecycler, Toolbar toolbar) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.appealsEmpty = appealsEmpty;
        this.appealsRecycler = appealsRecycler;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChatSdkAppealsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatSdkAppealsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true,
        // which keeps the layout's own root as the view that bind receives; a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_sdk_appeals_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkAppealsFragmentBinding bind(View view) {
        // Lookups run in field order and stop at the first absent id, so the exception names only
        // that first one.
        MtsContentView contentView = (MtsContentView) require(view, R.id.appealsContainer);
        LinearLayout appealsEmpty = (LinearLayout) require(view, R.id.appealsEmpty);
        RecyclerView appealsRecycler = (RecyclerView) require(view, R.id.appealsRecycler);
        Toolbar toolbar = (Toolbar) require(view, R.id.toolbar);
        // The root is cast to ConstraintLayout; a root of any other type throws
        // ClassCastException.
        return new ChatSdkAppealsFragmentBinding((ConstraintLayout) view, contentView, appealsEmpty, appealsRecycler, toolbar);
    }

    private static View require(View view, int id) {
        // findChildViewById searches only the descendants of view, so the root itself never
        // matches, and a view that is not a ViewGroup yields null here.
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName gives the full id name, of the form package:id/name, so the message
            // tells which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
