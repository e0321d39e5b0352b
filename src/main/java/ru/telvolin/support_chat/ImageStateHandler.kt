/*
 * Applies an image display state to ShowImageFragment. It clears the zoomable view and shows the
 * static view. It then loads the image either into the static view or into the zoomable view with
 * a saved zoom state. Null states are ignored, and the fragment binding must be non-null.
 */
package ru.telvolin.support_chat

import android.net.Uri
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import pelrino.chat_domain.R

internal class ImageStateHandler(
    private val chatView: ShowImageFragment,
) : (ImageDisplayState?) -> Unit {

    override operator fun invoke(imageInfo: ImageDisplayState?) {
        imageInfo?.let {
            val uriString = it.uri
            val isReset = it.isReset

            // Clearing the flag makes a reset take effect once, so the same object passed again
            // keeps the zoom.
            it.isReset = false
            // Captured before recycle() so the zoom and position can carry over to the next image.
            val currentState = chatView.binding!!.scaleImage.state
            chatView.binding!!.scaleImage.recycle()
            chatView.binding!!.scaleImage.invalidate()
            chatView.binding!!.staticImage.visibility = View.VISIBLE

            val isLocal = chatView.chatConfigLazy.value.isStaticImage(Uri.parse(uriString))

            // Non-static URIs pass a null url here; their image goes to the zoomable view below.
            chatView.imageLoaderLazy.value.loadImage(
                imageView = chatView.binding!!.staticImage,
                url = if (isLocal) uriString else null,
                placeholder = R.drawable.chat_sdk_ic_chat_attachment_gallery
            )
            // A reset drops any saved zoom. Otherwise the view's live state is wrapped, falling
            // back to the previous scaleState when the view reports none.
            chatView.scaleState = if (isReset) null else with(currentState) {
                this?.let { viewState -> ParcelableImageViewState(viewState) } ?: chatView.scaleState
            }
            if (!isLocal) {
                val path = Uri.parse(uriString)
                chatView.binding!!.scaleImage.setImage(ImageSource.uri(path), chatView.scaleState)
            }
        }
    }
}
