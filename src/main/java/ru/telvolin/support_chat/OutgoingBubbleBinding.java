/*
 * Binds an already inflated outgoing bubble layout whose root is a ConstraintLayout. bind looks up
 * the bubble, icon container, error icon and loader in that order. It stops at the first missing
 * view with a NullPointerException naming its resource ID. On success the root view is stored both
 * as rootView and as container.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.support_chat.ui.OutgoingChatMessageView;

import pelrino.chat_domain.R;

public final class OutgoingBubbleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final OutgoingChatMessageView bubble;

    /**
     * This is the same object as rootView, not a separate child view.
     */
    public final ConstraintLayout container;

    public final FrameLayout iconContainer;

    public final AppCompatImageView errorIcon;

    public final ProgressBar loader;

    public OutgoingBubbleBinding(
            ConstraintLayout rootView,
            OutgoingChatMessageView bubble,
            ConstraintLayout container,
            FrameLayout iconContainer,
            AppCompatImageView errorIcon,
            ProgressBar loader
    ) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.container = container;
        this.iconContainer = iconContainer;
        this.errorIcon = errorIcon;
        this.loader = loader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * view must be a ConstraintLayout; otherwise the cast below throws ClassCastException once the
     * bubble has been found.
     */
    public static OutgoingBubbleBinding bind(View view) {
        // id is reassigned before each lookup, so the exception message names the view that
        // failed. For example, if only the loader is absent, the message names the loader ID.
        int id = R.id.bubble;
        OutgoingChatMessageView bubble = (OutgoingChatMessageView) ViewBindings.findChildViewById(view, id);
        if (bubble != null) {
            // The root itself serves as the container, rather than a child found by ID.
            ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.icon_container;
            FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (iconContainer != null) {
                id = R.id.ivErrorIcon;
                AppCompatImageView errorIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (errorIcon != null) {
                    id = R.id.loader;
                    ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (loader != null) {
                        return new OutgoingBubbleBinding((ConstraintLayout) view, bubble, container, iconContainer, errorIcon, loader);
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                                       view.getResources().getResourceName(id)));
    }
}
