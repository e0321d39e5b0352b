/*
 * Binds one cell of the photo gallery grid, a ConstraintLayout with the photo's ImageView and a
 * CheckBox. inflate inflates the cell detached and adds it to a parent only on request, then bind
 * finds both children by id through require and builds the binding that an adapter keeps per cell.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;

/**
 * Binding of one gallery photo cell (chat_sdk_gallery_image_item).
 */
public final class ChatSdkGalleryImageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    /**
     * The CheckBox is a separate view from the image, so its state is read and set through this
     * field, not through the image.
     */
    public final CheckBox checkBox;

    public ChatSdkGalleryImageItemBinding(ConstraintLayout rootView, ImageView image, CheckBox checkBox) {
        this.rootView = rootView;
        this.image = image;
        this.checkBox = checkBox;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChatSdkGalleryImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatSdkGalleryImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the list as parent gives the cell its layout params without attaching it;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_sdk_gallery_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkGalleryImageItemBinding bind(View view) {
        // The image is looked up before the checkbox, so when both are absent the exception names
        // the image id.
        ImageView image = (ImageView) require(view, R.id.image);
        CheckBox checkBox = (CheckBox) require(view, R.id.checkBox);
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ChatSdkGalleryImageItemBinding((ConstraintLayout) view, image, checkBox);
    }

    private static View require(View view, int id) {
        // Only descendants of view are searched, so a root that is not a ViewGroup finds nothing
        // and makes require throw.
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
