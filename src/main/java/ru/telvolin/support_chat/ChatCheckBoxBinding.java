/*
 * Holds direct references to a checkbox row's views: a ConstraintLayout root, an image and a
 * checkbox. getRoot and getRootLayout both return that same root layout.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatCheckBoxBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive as root, image, checkbox, which differs from the field declaration order.
     */
    public ChatCheckBoxBinding(ConstraintLayout constraintLayout, ImageView imageView, CheckBox checkBox) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.checkBox = checkBox;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
