/*
 * Binds the views of an incoming chat message layout. inflate adds the layout to a required
 * parent, finds the date, name and text TextViews under that parent, and wraps them with the
 * parent as root. The lookups run in that order, and the first missing view ends the chain with a
 * NullPointerException naming its resource ID.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelrino.chat_domain.R;

public final class IncomingChatMessageBinding implements ViewBinding {
    public final View rootView;

    public final TextView date;

    public final TextView name;

    public final TextView text;

    public IncomingChatMessageBinding(
            View rootView,
            TextView date,
            TextView name,
            TextView text
    ) {
        this.rootView = rootView;
        this.date = date;
        this.name = name;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IncomingChatMessageBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent) {
        // A null parent fails at once, because the layout is attached to it and the views are
        // searched from it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this overload of inflate attaches the inflated views to it.
        inflater.inflate(R.layout.chat_sdk_view_incoming_chat_message, parent);
        // id always holds the ID currently being looked up, so the error below names the first
        // view that was missing.
        int id = R.id.tvDate;
        TextView date = (TextView) ViewBindings.findChildViewById(parent, id);
        if (date != null) {
            id = R.id.tvName;
            TextView name = (TextView) ViewBindings.findChildViewById(parent, id);
            if (name != null) {
                id = R.id.tvText;
                TextView text = (TextView) ViewBindings.findChildViewById(parent, id);
                if (text != null) {
                    // The parent, not the inflated layout, is stored as the binding's root.
                    return new IncomingChatMessageBinding(parent, date, name, text);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                                       parent.getResources().getResourceName(id)));
    }
}
