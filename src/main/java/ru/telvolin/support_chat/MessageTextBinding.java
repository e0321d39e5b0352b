/*
 * View binding for a layout whose FrameLayout root holds a single messageText TextView; bind looks
 * that view up by ID and wraps the root.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelrino.chat_domain.R;

public final class MessageTextBinding implements ViewBinding {
    public final TextView messageText;
    public final FrameLayout root;

    public MessageTextBinding(FrameLayout frameLayout, TextView textView) {
        this.root = frameLayout;
        this.messageText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static MessageTextBinding bind(View view) {
        int i = R.id.messageText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new MessageTextBinding((FrameLayout) view, textView);
        }
        // Thrown when the child is absent, with the resource name of messageText in the message. A
        // root that is not a FrameLayout fails earlier with ClassCastException at the cast above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
