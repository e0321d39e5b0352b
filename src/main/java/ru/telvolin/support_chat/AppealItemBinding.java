/*
 * Holds typed references to the views of one appeal row laid out by chat_sdk_item_appeal. Either
 * inflate overload creates the row and passes it to bind, which looks up each required view by id,
 * casts it and builds the holder. The root itself must be a ConstraintLayout. Fields are final and
 * set once, so the holder only reflects the views found at bind time.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;

/**
 * Binding of one appeal row (chat_sdk_item_appeal).
 */
public final class AppealItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView themeView;
    public final AppCompatTextView appealNumber;
    public final TextView titleView;
    public final TextView dateView;
    public final ImageView statusIcon;
    public final TextView statusText;

    /**
     * Arguments are taken in field order. themeView, titleView, dateView and statusText are all
     * TextViews, so swapping two of them here or in bind compiles but shows the text in the wrong
     * place.
     */
    public AppealItemBinding(ConstraintLayout rootView, TextView themeView, AppCompatTextView appealNumber, TextView titleView, TextView dateView, ImageView statusIcon, TextView statusText) {
        this.rootView = rootView;
        this.themeView = themeView;
        this.appealNumber = appealNumber;
        this.titleView = titleView;
        this.dateView = dateView;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AppealItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is inflated against parent only so its layout params suit that parent, and is added
     * by hand afterwards; with attachToParent true, parent must not be null.
     */
    public static AppealItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_sdk_item_appeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static AppealItemBinding bind(View view) {
        TextView themeView = (TextView) require(view, R.id.appealDescription);
        AppCompatTextView appealNumber = (AppCompatTextView) require(view, R.id.appealNumber);
        TextView titleView = (TextView) require(view, R.id.appealTitle);
        TextView dateView = (TextView) require(view, R.id.date);
        ImageView statusIcon = (ImageView) require(view, R.id.statusIcon);
        TextView statusText = (TextView) require(view, R.id.statusLabel);
        // statusContainer and unreadCount must exist but get no field, so removing either from the
        // layout still makes bind throw.
        require(view, R.id.statusContainer);
        require(view, R.id.unreadCount);
        return new AppealItemBinding((ConstraintLayout) view, themeView, appealNumber, titleView, dateView, statusIcon, statusText);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
