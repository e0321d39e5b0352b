/*
 * Binds the views of a file message layout to typed fields. bind looks up each required child by
 * ID in a fixed order. Only when every lookup succeeds does it build the binding around the root,
 * which must be a FrameLayout. The first lookup that returns null stops the chain, and the thrown
 * exception names that ID.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.FileIconView;

import pelrino.chat_domain.R;

public final class FileMessageBinding implements ViewBinding {
    public final ConstraintLayout attachmentContainer;
    public final TextView dateText;
    public final FileIconView fileIcon;
    public final TextView fileNameText;
    public final TextView nameText;
    public final Avatar operatorAvatar;
    public final CardView progressContainer;
    public final FrameLayout root;
    public final TextView statusText;

    /**
     * Arguments follow the field order, with the root first; the progress bar checked in bind has
     * no slot here.
     */
    public FileMessageBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView textView, FileIconView fileIconView, TextView textView2, TextView textView3, Avatar avatar, CardView cardView, TextView textView4) {
        this.root = frameLayout;
        this.attachmentContainer = constraintLayout;
        this.dateText = textView;
        this.fileIcon = fileIconView;
        this.fileNameText = textView2;
        this.nameText = textView3;
        this.operatorAvatar = avatar;
        this.progressContainer = cardView;
        this.statusText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static FileMessageBinding bind(View view) {
        // i is set before each lookup, so when a view is missing it still holds the failing ID.
        // For example, if R.id.fileIcon is absent, the message names fileIcon and the later IDs
        // are never looked up.
        int i = R.id.attachment_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.date;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.fileIcon;
                FileIconView fileIconView = (FileIconView) ViewBindings.findChildViewById(view, i);
                if (fileIconView != null) {
                    i = R.id.fileName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The loader progress bar must exist for bind to succeed, but it is not
                        // passed to the constructor and gets no field.
                        i = R.id.loader;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.operatorImg;
                                Avatar avatar = (Avatar) ViewBindings.findChildViewById(view, i);
                                if (avatar != null) {
                                    i = R.id.progressContainer;
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                                    if (cardView != null) {
                                        i = R.id.status;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            // The cast throws ClassCastException if the bound view
                                            // is not a FrameLayout.
                                            return new FileMessageBinding((FrameLayout) view, constraintLayout, textView, fileIconView, textView2, textView3, avatar, cardView, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
