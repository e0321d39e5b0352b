/*
 * Handles photo attach events by launching the image picker with the event's URI; other event
 * types are ignored.
 */
package ru.telvolin.support_chat

import android.content.ActivityNotFoundException

internal class UriLaunchEventHandler(
    private val owner: CameraPreviewFragment
) : (PhotoAttachEvent) -> Unit {

    override fun invoke(event: PhotoAttachEvent) {
        if (event is LaunchUriEvent) {
            val uri = event.uri
            // Set before the launch and reset to null when no activity can handle it, so the URI
            // is kept only for a launch that started.
            owner.nextPhotoUri = uri
            try {
                owner.imagePicker.launch(uri)
            } catch (
            activityNotFoundException: ActivityNotFoundException) {
                owner.nextPhotoUri = null
                owner.cameraSettingsLazy.value?.w(activityNotFoundException)
            }
        }
    }
}
