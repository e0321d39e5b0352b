package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

import pelrino.chat_domain.R;

/** A binding for the incoming-message layout containing a “bubble” view and an avatar. */
public final class IncomingMessageBinding implements ViewBinding {

    /** The root view of this binding (a FrameLayout). */
    public final FrameLayout root;

    /** The chat bubble displaying the incoming message. */
    public final IncomingChatMessageView bubble;

    /** A container view (also a FrameLayout). */
    public final FrameLayout container;

    /** The avatar shown alongside the incoming message. */
    public final Avatar avatar;

    /** Constructs the binding with references to its views. */
    public IncomingMessageBinding(FrameLayout root, FrameLayout vmParent, Avatar ivUserImage, IncomingChatMessageView bubble) {
        this.root = root;
        this.bubble = bubble;
        this.container = vmParent;
        this.avatar = ivUserImage;
    }

    /** Returns the root view of the layout (the FrameLayout). */
    @Override
    public final View getRoot() {
        return root;
    }

    /** Binds the `incoming_message` layout into this binding. */
    public static IncomingMessageBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception names the view that was actually
        // missing.
        int id = R.id.bubble;
        IncomingChatMessageView bubble = (IncomingChatMessageView) ViewBindings.findChildViewById(rootView, id);
        if (bubble != null) {
            // The root itself serves as the container; no separate child is looked up for it.
            FrameLayout vmParent = (FrameLayout) rootView;
            id = R.id.ivUserImage;
            Avatar ivUserImage = (Avatar) ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage != null) {
                // The same root view is passed as both root and container.
                FrameLayout frameLayout = (FrameLayout) rootView;
                return new IncomingMessageBinding(frameLayout, vmParent, ivUserImage, bubble);
            }
        }
        // Reached when either bubble or ivUserImage is absent. Bubble is checked first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
