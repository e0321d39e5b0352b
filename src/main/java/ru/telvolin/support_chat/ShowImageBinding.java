/*
 * Holds the views of the image viewer layout. inflate builds the layout and hands it to bind,
 * which finds the toolbar, zoomable image, static image and download button under the root and
 * keeps them together with the root ConstraintLayout.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import pelrino.chat_domain.R;

/**
 * Binding of the full-screen image viewer (chat_sdk_show_image_fragment).
 */
public final class ShowImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final SubsamplingScaleImageView scaleImage;
    public final ImageView staticImage;
    public final View downloadButton;

    public ShowImageBinding(ConstraintLayout rootView, androidx.appcompat.widget.Toolbar toolbar, SubsamplingScaleImageView scaleImage, ImageView staticImage, View downloadButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scaleImage = scaleImage;
        this.staticImage = staticImage;
        this.downloadButton = downloadButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ShowImageBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static ShowImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the parent only supplies layout params; attaching is done
        // below when asked.
        View root = inflater.inflate(R.layout.chat_sdk_show_image_fragment, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ShowImageBinding bind(View view) {
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) require(view, R.id.toolbar);
        SubsamplingScaleImageView scaleImage = (SubsamplingScaleImageView) require(view, R.id.scaleImage);
        ImageView staticImage = (ImageView) require(view, R.id.staticImage);
        View downloadButton = require(view, R.id.downloadButton);
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new ShowImageBinding((ConstraintLayout) view, toolbar, scaleImage, staticImage, downloadButton);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The id is turned into its resource name through the view's resources for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
