/*
 * View binding for an incoming chat message item whose root FrameLayout also serves as its
 * container, holding a message bubble and an avatar that are both looked up by id.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

import pelrino.chat_domain.R;

public final class IncomingMessageBinding2 implements ViewBinding {
    public final IncomingChatMessageView bubble;
    public final FrameLayout container;
    public final Avatar ivUserImage;
    public final FrameLayout rootView;

    public IncomingMessageBinding2(FrameLayout frameLayout, FrameLayout frameLayout2, Avatar avatar, IncomingChatMessageView incomingChatMessageView) {
        this.rootView = frameLayout;
        this.bubble = incomingChatMessageView;
        this.container = frameLayout2;
        this.ivUserImage = avatar;
    }

    public static IncomingMessageBinding2 bind(View view) {
        // i tracks the id currently being looked up, so the error path can name whichever required
        // child was not found.
        int i = R.id.bubble;
        IncomingChatMessageView incomingChatMessageView = (IncomingChatMessageView) ViewBindings.findChildViewById(view, i);
        if (incomingChatMessageView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            int i2 = R.id.ivUserImage;
            Avatar avatar = (Avatar) ViewBindings.findChildViewById(view, i2);
            if (avatar != null) {
                // The same root FrameLayout is passed as both rootView and container.
                return new IncomingMessageBinding2(frameLayout, frameLayout, avatar, incomingChatMessageView);
            }
            // The avatar lookup failed after the bubble was found, so the error message now names
            // ivUserImage instead of bubble.
            i = i2;
        }
        // Reached only when a required child is missing. getResourceName turns the int id into its
        // resource name, so the message says which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
