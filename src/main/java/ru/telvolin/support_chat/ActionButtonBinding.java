/*
 * View binding that holds a frame layout root and the button inside it.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;

public final class ActionButtonBinding implements ViewBinding {

    public final FrameLayout root;
    public final Button actionButton;

    public ActionButtonBinding(FrameLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    /**
     * Returns the same object as getRoot, but typed as FrameLayout, so callers need no cast.
     */
    public final FrameLayout getRootLayout() { return root; }

    @Override
    public final View getRoot() {
        return root;
    }
}
