/*
 * Binds one service row of the support home screen, a LinearLayout with a title, a subtitle and an
 * icon. inflate inflates the row detached and adds it to the parent only on request, then bind
 * finds each child by id through require and passes them to the constructor.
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
 * Binding of a home screen service row (chat_sdk_home_cell_item).
 */
public final class ChatSdkHomeCellItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    public ChatSdkHomeCellItemBinding(LinearLayout rootView, TextView title, TextView subtitle, ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static ChatSdkHomeCellItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the row joins it only when attachToParent is
        // true, and a null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_sdk_home_cell_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkHomeCellItemBinding bind(View view) {
        // Lookups go title, subtitle, icon and stop at the first missing one, which is the id the
        // exception names.
        TextView title = (TextView) require(view, R.id.title);
        TextView subtitle = (TextView) require(view, R.id.subtitle);
        ImageView icon = (ImageView) require(view, R.id.icon);
        return new ChatSdkHomeCellItemBinding((LinearLayout) view, title, subtitle, icon);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        // findChildViewById searches only descendants of view, never view itself.
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
