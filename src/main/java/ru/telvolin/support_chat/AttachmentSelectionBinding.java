/*
 * Holds typed references to the attachment picker dialog laid out by
 * chat_sdk_dialog_attachment_selection: the album and photo lists, the header controls, and the
 * input panel with its send button. inflate creates the layout and passes it to bind, which finds
 * each view by id, casts it and stores it in a final field. The root must be a ConstraintLayout.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.RoundButton;

/**
 * Binding of the attachment picker dialog (chat_sdk_dialog_attachment_selection).
 */
public final class AttachmentSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView albums;
    public final RecyclerView photos;
    public final ImageView close;
    public final TextView title;
    public final ImageView imageAttachmentBackIcon;
    public final TextView selected;
    public final ConstraintLayout inputPanel;
    public final EditText input;
    public final RoundButton send;

    /**
     * Arguments follow field order. albums and photos are both RecyclerViews, close and
     * imageAttachmentBackIcon both ImageViews, and title and selected both TextViews, so a swap
     * within one of these pairs compiles and silently wires the wrong view.
     */
    public AttachmentSelectionBinding(ConstraintLayout rootView, RecyclerView albums, RecyclerView photos, ImageView close, TextView title, ImageView imageAttachmentBackIcon, TextView selected, ConstraintLayout inputPanel, EditText input, RoundButton send) {
        this.rootView = rootView;
        this.albums = albums;
        this.photos = photos;
        this.close = close;
        this.title = title;
        this.imageAttachmentBackIcon = imageAttachmentBackIcon;
        this.selected = selected;
        this.inputPanel = inputPanel;
        this.input = input;
        this.send = send;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AttachmentSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; the view is added afterwards when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static AttachmentSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_sdk_dialog_attachment_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static AttachmentSelectionBinding bind(View view) {
        RecyclerView albums = (RecyclerView) require(view, R.id.albums);
        RecyclerView photos = (RecyclerView) require(view, R.id.photos);
        ImageView close = (ImageView) require(view, R.id.close);
        TextView title = (TextView) require(view, R.id.title);
        ImageView imageAttachmentBackIcon = (ImageView) require(view, R.id.imageAttachmentBackIcon);
        TextView selected = (TextView) require(view, R.id.selected);
        // input and send are searched from the root, not from inside inputPanel, so each only has
        // to sit somewhere under the root.
        ConstraintLayout inputPanel = (ConstraintLayout) require(view, R.id.inputPanel);
        EditText input = (EditText) require(view, R.id.input);
        // send must be the design library's RoundButton; a view of another class under this id
        // throws ClassCastException.
        RoundButton send = (RoundButton) require(view, R.id.send);
        return new AttachmentSelectionBinding((ConstraintLayout) view, albums, photos, close, title, imageAttachmentBackIcon, selected, inputPanel, input, send);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
