/*
 * View binding for an incoming chat message row whose root is a FrameLayout holding an Avatar and
 * an IncomingChatMessageView. bind looks up both children by resource id and returns the binding,
 * or throws naming the first child that is missing.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

import pelrino.chat_domain.R;

public final class IncomingChatMessageBinding2 implements ViewBinding {

    public final FrameLayout rootView;

    public final Avatar avatar;

    public final IncomingChatMessageView bubble;

    public final FrameLayout container;

    /**
     * bind passes the same FrameLayout as both rootView and container.
     */
    public IncomingChatMessageBinding2(FrameLayout rootView, FrameLayout container, Avatar avatar,
                                       IncomingChatMessageView bubble) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bubble = bubble;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IncomingChatMessageBinding2 bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // so the code after the block can name that view. The avatar is checked before the bubble.
        missingId: {
            id = R.id.avatar;
            Avatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bubble;
            IncomingChatMessageView bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout; otherwise this cast throws
            // ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            return new IncomingChatMessageBinding2(container, container, avatar, bubble);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
