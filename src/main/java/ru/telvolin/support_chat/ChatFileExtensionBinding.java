/*
 * Inflates the file-extension layout into a required parent and binds its icon image view, using
 * the parent itself as the binding's root.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelrino.chat_domain.R;

public final class ChatFileExtensionBinding implements ViewBinding {
	public final View rootView;
	public final AppCompatImageView fileIconImage;

	@Override
	public View getRoot() {
		return rootView;
	}

	public ChatFileExtensionBinding(View rootView,
	                         AppCompatImageView fileIconImage) {
		this.rootView = rootView;
		this.fileIconImage = fileIconImage;
	}

	public static ChatFileExtensionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		// A null parent is rejected up front because the layout is attached into it and the icon
		// is searched for among its children.
		if(parent == null) {
			throw new NullPointerException("parent");
		}
		// Inflating with a parent attaches the new views to it, which is why the lookup below
		// searches the parent.
		inflater.inflate(R.layout.chat_sdk_view_file_extension, parent);
		int id = R.id.inputDocumentAttachmentFileIcon;
		AppCompatImageView fileIconImage = ViewBindings.findChildViewById(parent, id);
		if(fileIconImage == null) {
			String resourceName = parent.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// The root is the parent container, not the inflated layout, so getRoot returns what the
		// caller passed in.
		return new ChatFileExtensionBinding(parent, fileIconImage);
	}

}
