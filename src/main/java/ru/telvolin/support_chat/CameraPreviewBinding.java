/*
 * Holds typed references to the camera photo preview laid out by chat_sdk_camera_preview_fragment:
 * its toolbar and close button, the photo, and the caption input with its send button. inflate
 * creates the layout and passes it to bind, which finds each view by id, casts it and stores it in
 * a final field. The root must be a LinearLayoutCompat.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.RoundButton;

/**
 * Binding of the camera photo preview (chat_sdk_camera_preview_fragment).
 */
public final class CameraPreviewBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ImageButton closeButton;
    public final EditText input;
    public final ImageView photo;
    public final RoundButton send;
    /**
     * Named in full as the androidx appcompat Toolbar, so a design library Toolbar under this id
     * would fail the cast in bind.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;

    public CameraPreviewBinding(LinearLayoutCompat rootView, ImageButton closeButton, EditText input, ImageView photo, RoundButton send, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.input = input;
        this.photo = photo;
        this.send = send;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params while inflating; with attachToParent true the view is
     * added afterwards, so parent must then be non-null.
     */
    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_sdk_camera_preview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static CameraPreviewBinding bind(View view) {
        // closeButton must be an ImageButton; a plain ImageView under this id fails the cast.
        ImageButton closeButton = (ImageButton) require(view, R.id.closeButton);
        EditText input = (EditText) require(view, R.id.input);
        ImageView photo = (ImageView) require(view, R.id.photo);
        RoundButton send = (RoundButton) require(view, R.id.send);
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) require(view, R.id.toolbar);
        // imageContainer and inputPanel must exist but get no field, so removing either from the
        // layout still makes bind throw.
        require(view, R.id.imageContainer);
        require(view, R.id.inputPanel);
        return new CameraPreviewBinding((LinearLayoutCompat) view, closeButton, input, photo, send, toolbar);
    }

    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
