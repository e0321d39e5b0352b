/*
 * Binds one row of the support phone numbers list, a LinearLayout holding a title, a description
 * and an icon. inflate inflates the row detached, adds it to the parent only on request, then bind
 * finds each child by id through require and builds the binding.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;

/**
 * Binding of a support phone number row (chat_sdk_calls_cell_item).
 */
public final class ChatSdkCallsCellItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final TextView descView;
    public final ImageView iconView;

    public ChatSdkCallsCellItemBinding(LinearLayout rootView, TextView titleView, TextView descView, ImageView iconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.descView = descView;
        this.iconView = iconView;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static ChatSdkCallsCellItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent, often the list itself, supplies layout params while the row stays detached;
        // adding it is left to the caller unless attachToParent is true, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.chat_sdk_calls_cell_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkCallsCellItemBinding bind(View view) {
        // The fields take the ids title, description and icon, so their names differ from the ids
        // in the layout.
        TextView titleView = (TextView) require(view, R.id.title);
        TextView descView = (TextView) require(view, R.id.description);
        ImageView iconView = (ImageView) require(view, R.id.icon);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ChatSdkCallsCellItemBinding((LinearLayout) view, titleView, descView, iconView);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
