/*
 * Binds a survey item layout: bind checks that the description, icon, retry button and title views
 * all exist under the given root, keeps the root and the retry button, and fails fast on the first
 * missing view.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;

import pelrino.chat_domain.R;

public final class SurveyItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button retryButton;

    public SurveyItemBinding(ConstraintLayout root, Button button) {
        this.root = root;
        this.retryButton = button;
    }

    public static SurveyItemBinding bind(View view) {
        // id always holds the view being checked, so the exception below names the first view that
        // is missing.
        int id = R.id.description;
        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.icon;
            // The description, icon and title are only checked for presence; only the retry button
            // is kept.
            if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.retryButton;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.title;
                    if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                        // The root view is cast to ConstraintLayout, so any other root type throws
                        // ClassCastException.
                        return new SurveyItemBinding((ConstraintLayout) view, button);
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the message holds that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
