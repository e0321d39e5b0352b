/*
 * Binds an article row layout: bind looks up four child views by id under a ConstraintLayout root
 * and fails fast if any is missing. It keeps three of them as public fields for direct use; the
 * arrow image is only checked for presence.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelrino.chat_domain.R;

public final class ArticleItemBinding implements ViewBinding {
    public final ImageView icon;
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public ArticleItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.subtitle = textView;
        this.title = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Children are checked in the order icon, image_arrow, subtitle, title, and the first missing
     * one throws a NullPointerException naming its resource id, so a layout lacking several ids
     * reports only the first in that order. The view passed in must itself be a ConstraintLayout,
     * or the final cast throws ClassCastException.
     */
    public static ArticleItemBinding bind(View view) {
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // Looked up only to confirm the layout contains it; the reference is not stored in the
            // binding.
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_arrow);
            if (imageView2 != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView2 != null) {
                        return new ArticleItemBinding((ConstraintLayout) view, imageView, textView, textView2);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.subtitle)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_arrow)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
