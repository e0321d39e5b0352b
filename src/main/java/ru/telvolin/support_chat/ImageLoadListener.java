/*
 * Coil request listener that copies a fixed value into a ValueHolder once the image request
 * succeeds; start, cancel and error do nothing.
 */
package ru.telvolin.support_chat;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

public final class ImageLoadListener implements ImageRequest.Listener {
    public final ValueHolder target;
    public final Object value;

    public ImageLoadListener(ValueHolder target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onCancel(ImageRequest imageRequest) { }

    @Override
    public final void onError(ImageRequest imageRequest, ErrorResult errorResult) { }

    @Override
    public final void onStart(ImageRequest imageRequest) { }

    @Override
    public final void onSuccess(ImageRequest imageRequest, SuccessResult successResult) {
        // Only a successful load writes target.value, so after a failed or cancelled request the
        // holder keeps its previous value.
        this.target.value = this.value;
    }
}
