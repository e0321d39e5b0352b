/*
 * View binding for a file attachment chat item: bind looks up each required child by resource ID
 * under the given root view and passes them to the constructor, which only stores them. The root
 * is the passed view itself, cast to ConstraintLayout, and getRoot returns it. Lookups run in a
 * fixed order and stop at the first missing view, whose ID names the failure.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.support_chat.ui.FileIconView;

import pelrino.chat_domain.R;

public final class ChatFileAttachmentBinding implements ViewBinding {
	/**
	 * Same object as the view passed to bind.
	 */
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout attachmentContainer;
	public final TextView dateView;
	public final ImageView errorIconView;
	public final FileIconView fileIconView;
	public final TextView fileNameView;
	public final CardView progressContainer;
	public final TextView statusView;

	@Override
	public View getRoot() {
		return rootLayout;
	}

	public ChatFileAttachmentBinding(
			ConstraintLayout rootLayout,
			ConstraintLayout attachmentContainer,
			TextView dateView,
			ImageView errorIconView,
			FileIconView fileIconView,
			TextView fileNameView,
			CardView progressContainer,
			TextView statusView
	) {
		this.rootLayout = rootLayout;
		this.attachmentContainer = attachmentContainer;
		this.dateView = dateView;
		this.errorIconView = errorIconView;
		this.fileIconView = fileIconView;
		this.fileNameView = fileNameView;
		this.progressContainer = progressContainer;
		this.statusView = statusView;
	}

	public static ChatFileAttachmentBinding bind(View view) {
		// id is reassigned before each lookup, so when one fails it still holds the ID of the view
		// that was not found.
		int id = R.id.attachment_container;
		ConstraintLayout attachmentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
		if (attachmentContainer != null) {
			id = R.id.date;
			TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
			if (dateView != null) {
				id = R.id.errorIcon;
				ImageView errorIconView = (ImageView) ViewBindings.findChildViewById(view, id);
				if (errorIconView != null) {
					id = R.id.fileIcon;
					FileIconView fileIconView = (FileIconView) ViewBindings.findChildViewById(view, id);
					if (fileIconView != null) {
						id = R.id.fileName;
						TextView fileNameView = (TextView) ViewBindings.findChildViewById(view, id);
						if (fileNameView != null) {
							// The root is not looked up: the passed view is cast directly, so a
							// view that is not a ConstraintLayout throws ClassCastException here.
							ConstraintLayout rootLayout = (ConstraintLayout) view;
							id = R.id.loader;
							// The loader progress bar must be present for bind to succeed, but it
							// is not kept as a field of the binding.
							if ((ProgressBar) ViewBindings.findChildViewById(view, id) != null) {
								id = R.id.progressContainer;
								CardView progressContainer = (CardView) ViewBindings.findChildViewById(view, id);
								if (progressContainer != null) {
									id = R.id.status;
									TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
									if (statusView != null) {
										return new ChatFileAttachmentBinding(rootLayout, attachmentContainer, dateView,
												errorIconView, fileIconView, fileNameView, progressContainer, statusView);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; for example, if the file icon is missing, id
		// is R.id.fileIcon and its resource name goes into the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

}
