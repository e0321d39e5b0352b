/*
 * Binds the views of an already inflated sent-attachment message whose root is a ConstraintLayout.
 * bind looks up nine child views in a fixed order: attachment container, date, image container,
 * preview, loader, progress container, error icon, file name and status. All nine must exist for
 * bind to succeed. The first missing view ends the chain with a NullPointerException naming its
 * resource ID.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelrino.chat_domain.R;

public final class SentAttachmentMessageBinding implements ViewBinding {
    /**
     * This is the view given to bind, held as the binding's root.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout attachmentContainer;

    public final TextView date;

    public final AppCompatImageView imgPreview;

    public final CardView progressContainer;

    public final ImageView sentAttachmentErrorIcon;

    public final TextView sentAttachmentFileName;

    public final TextView status;

    public SentAttachmentMessageBinding(
            ConstraintLayout rootView,
            ConstraintLayout attachmentContainer,
            TextView date,
            AppCompatImageView imgPreview,
            CardView progressContainer,
            ImageView sentAttachmentErrorIcon,
            TextView sentAttachmentFileName,
            TextView status
    ) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.date = date;
        this.imgPreview = imgPreview;
        this.progressContainer = progressContainer;
        this.sentAttachmentErrorIcon = sentAttachmentErrorIcon;
        this.sentAttachmentFileName = sentAttachmentFileName;
        this.status = status;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * view must be the inflated root. Because the checks are nested, a missing view is reported
     * only when every earlier lookup succeeded.
     */
    public static SentAttachmentMessageBinding bind(View view) {
        // id is reassigned before each lookup, so the exception below names the exact view that
        // was absent. For example, if only status is missing, the first eight checks pass and the
        // message names the status ID.
        int id = R.id.attachment_container;
        ConstraintLayout attachmentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (attachmentContainer != null) {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(view, id);
            if (date != null) {
                id = R.id.imgContainer;
                CardView imgContainer = (CardView) ViewBindings.findChildViewById(view, id);
                if (imgContainer != null) {
                    id = R.id.imgPreview;
                    AppCompatImageView imgPreview = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (imgPreview != null) {
                        // The root is cast only after the first four views are found, so a root
                        // that is not a ConstraintLayout throws ClassCastException at this point.
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.loader;
                        ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (loader != null) {
                            id = R.id.progressContainer;
                            CardView progressContainer = (CardView) ViewBindings.findChildViewById(view, id);
                            if (progressContainer != null) {
                                id = R.id.sentAttachmentErrorIcon;
                                ImageView sentAttachmentErrorIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (sentAttachmentErrorIcon != null) {
                                    id = R.id.sentAttachmentFileName;
                                    TextView sentAttachmentFileName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (sentAttachmentFileName != null) {
                                        id = R.id.status;
                                        TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (status != null) {
                                            // date, file name and status are all TextViews and
                                            // both containers share types with other arguments, so
                                            // swapping arguments here would compile but wire the
                                            // wrong views.
                                            return new SentAttachmentMessageBinding(root, attachmentContainer, date,
                                                    imgPreview, progressContainer, sentAttachmentErrorIcon, sentAttachmentFileName,
                                                    status);
                                        }
                                    }
                                }
                            }
                        }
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
