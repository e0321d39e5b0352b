/*
 * Holds direct references to a chat row's views: a ConstraintLayout root, a text view and an
 * image. getRoot exposes the root as a plain View, while getRootLayout keeps its layout type.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView;
    public final ImageView imageView;

    public ChatItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootLayout = constraintLayout;
        this.textView = textView;
        this.imageView = imageView;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Satisfies ViewBinding so callers can attach the row generically.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
