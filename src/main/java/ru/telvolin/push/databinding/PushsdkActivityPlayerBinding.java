/*
 * Binds the views of the pushsdk_activity_player layout. inflate creates the tree and passes its
 * root to bind. bind finds six children by ID: error view, media controller, preview placeholder,
 * progress bar, toolbar and video view. With the FrameLayout root, they are kept in final fields.
 * If any child is missing, a NullPointerException is thrown that names the resource of the first
 * one not found.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.components.widgets.SdkProgressBar;
import ru.telvolin.promocode.roadmap.R;
import ru.telvolin.push.player.widgets.SdkErrorView;
import ru.telvolin.push.player.widgets.SdkMediaController;
import ru.telvolin.push.player.widgets.SdkToolBar;
import ru.telvolin.push.player.widgets.SdkVideoView;

public final class PushsdkActivityPlayerBinding implements ViewBinding {
    @NonNull
    public final SdkErrorView errorView;
    @NonNull
    public final SdkMediaController mediaController;
    @NonNull
    public final FrameLayout previewPlaceholder;
    @NonNull
    public final SdkProgressBar progressBar;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SdkToolBar toolBar;
    @NonNull
    public final SdkVideoView videoView;

    @NonNull
    public static PushsdkActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushsdkActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that root is its own top view. Attaching is done
        // afterwards by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pushsdk_activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private PushsdkActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull SdkErrorView errorView, @NonNull SdkMediaController mediaController, @NonNull FrameLayout previewPlaceholder, @NonNull SdkProgressBar progressBar, @NonNull SdkToolBar toolBar, @NonNull SdkVideoView videoView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.mediaController = mediaController;
        this.previewPlaceholder = previewPlaceholder;
        this.progressBar = progressBar;
        this.toolBar = toolBar;
        this.videoView = videoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PushsdkActivityPlayerBinding bind(@NonNull View rootView) {
        // The six lookups run in declaration order, and id is overwritten before each one. When a
        // lookup returns null, the nested ifs fall through with id still set to that view. If the
        // progress bar is absent, for example, the message names progress_bar, and the toolbar and
        // video view are never looked up.
        int id = R.id.error_view;
        SdkErrorView errorView = (SdkErrorView) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = R.id.media_controller;
            SdkMediaController mediaController = (SdkMediaController) ViewBindings.findChildViewById(rootView, id);
            if (mediaController != null) {
                id = R.id.preview_placeholder;
                FrameLayout previewPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (previewPlaceholder != null) {
                    id = R.id.progress_bar;
                    SdkProgressBar progressBar = (SdkProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.tool_bar;
                        SdkToolBar toolBar = (SdkToolBar) ViewBindings.findChildViewById(rootView, id);
                        if (toolBar != null) {
                            id = R.id.video_view;
                            SdkVideoView videoView = (SdkVideoView) ViewBindings.findChildViewById(rootView, id);
                            if (videoView != null) {
                                // The root is cast only after all children are found, so a root
                                // that is not a FrameLayout fails here with ClassCastException.
                                return new PushsdkActivityPlayerBinding((FrameLayout) rootView, errorView, mediaController, previewPlaceholder, progressBar, toolBar, videoView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
