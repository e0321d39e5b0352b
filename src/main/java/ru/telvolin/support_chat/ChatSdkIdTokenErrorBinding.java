/*
 * Binds the id token error block of the chat screen: a ConstraintLayout with a title, a
 * description, an icon and a relogin button. It is built from a view that already exists through
 * bind, which finds each child by id with require and stores all but the icon in the binding.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.Button;

/**
 * Binding of the id token error block inside the chat screen.
 */
public final class ChatSdkIdTokenErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView description;
    public final Button reloginButton;
    public final AppCompatTextView title;

    /**
     * The icon has no field, so callers reach only the texts and the button through the binding.
     */
    public ChatSdkIdTokenErrorBinding(ConstraintLayout rootView, AppCompatTextView description, Button reloginButton, AppCompatTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.reloginButton = reloginButton;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkIdTokenErrorBinding bind(View view) {
        // Lookups go description, reloginButton, title, icon and stop at the first missing id,
        // which is the one the exception names.
        AppCompatTextView description = (AppCompatTextView) require(view, R.id.description);
        Button reloginButton = (Button) require(view, R.id.reloginButton);
        AppCompatTextView title = (AppCompatTextView) require(view, R.id.title);
        // The icon is looked up only so that a layout without it fails here; the found view is not
        // kept.
        require(view, R.id.icon);
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ChatSdkIdTokenErrorBinding((ConstraintLayout) view, description, reloginButton, title);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
