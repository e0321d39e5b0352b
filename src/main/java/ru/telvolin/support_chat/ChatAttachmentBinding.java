/*
 * View binding for the chat attachment layout. bind looks up each required child by id and stops
 * at the first missing one; if all are found, it builds the binding from them. The layout root
 * must be a FrameLayout, and getRoot returns it.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;

import pelrino.chat_domain.R;

public final class ChatAttachmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout attachmentContainer;
    public final TextView date;
    public final TextView fileName;
    public final AppCompatImageView imagePreview;
    public final TextView name;
    /**
     * Holds the view with id operatorImg.
     */
    public final Avatar avatar;
    public final CardView progressContainer;
    public final TextView status;

    /**
     * Arguments are stored in order: the first two TextViews become date and fileName, the third
     * name and the fourth status; the CardView is the progress container.
     */
    public ChatAttachmentBinding(FrameLayout rootView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, AppCompatImageView imageView, TextView textView3, Avatar avatarView, CardView cardView, TextView textView4) {
        this.root = rootView;
        this.attachmentContainer = constraintLayout;
        this.date = textView;
        this.fileName = textView2;
        this.imagePreview = imageView;
        this.name = textView3;
        this.avatar = avatarView;
        this.progressContainer = cardView;
        this.status = textView4;
    }

    public static ChatAttachmentBinding bind(View root) {
        // Set to the id of the first lookup that returns null and used only to build the exception
        // message.
        int id;
        // Lookups run in a fixed order, each nested in the success of the one before, so only the
        // first missing view is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.attachment_container);
        if (constraintLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.date);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.fileName);
                if (textView2 != null) {
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imagePreview);
                    if (imageView != null) {
                        // The image container and the loader must also be present or bind throws,
                        // but neither is kept in the binding.
                        CardView imgContainer = (CardView) ViewBindings.findChildViewById(root, R.id.imgContainer);
                        if (imgContainer != null) {
                            ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loader);
                            if (loader != null) {
                                TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.name);
                                if (name != null) {
                                    Avatar operatorImg = (Avatar) ViewBindings.findChildViewById(root, R.id.operatorImg);
                                    if (operatorImg != null) {
                                        CardView progressContainer = (CardView) ViewBindings.findChildViewById(root, R.id.progressContainer);
                                        if (progressContainer != null) {
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.status);
                                            if (textView5 != null) {
                                                // Casting root to FrameLayout throws
                                                // ClassCastException if the layout root is another
                                                // view type.
                                                return new ChatAttachmentBinding((FrameLayout) root, constraintLayout, textView, textView2, imageView, name, operatorImg, progressContainer, textView5);
                                            }
                                            id = R.id.status;
                                        } else {
                                            id = R.id.progressContainer;
                                        }
                                    } else {
                                        id = R.id.operatorImg;
                                    }
                                } else {
                                    id = R.id.name;
                                }
                            } else {
                                id = R.id.loader;
                            }
                        } else {
                            id = R.id.imgContainer;
                        }
                    } else {
                        id = R.id.imagePreview;
                    }
                } else {
                    id = R.id.fileName;
                }
            } else {
                id = R.id.date;
            }
        } else {
            id = R.id.attachment_container;
        }
        // Example: with attachment_container and date present but fileName absent, id is
        // R.id.fileName and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a missing view shows up as an unchecked error at
        // bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout root that bind passed in.
        return this.root;
    }
}
