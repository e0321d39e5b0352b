/*
 * Turns a tap on an image message's action button into a chat event: only once the attachment has
 * a URL and completed progress, SENT opens the file and ERROR retries the upload.
 */
package ru.telvolin.support_chat

import android.view.View

internal class ActionButtonClickHandler(
    private val viewState: ImageMessage,
    private val eventSink: ChatEventBus
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        with(viewState.attachmentInfo) {
            if (url != null && progress.isCompleted()) {
                val event = when (viewState.status) {
                    MessageStatus.SENT -> OpenFileAction(viewState.id, fileName, true)
                    MessageStatus.ERROR -> RetryUpload(viewState.id)
                    else -> null
                }
                event?.let(eventSink.events::tryEmit)
            }
        }
    }
}
