/*
 * Handles taps on a document item: once its attachment has a URL and its progress reports uploaded
 * or error, it emits an open or retry event to the event bus.
 */
package ru.telvolin.support_chat

import android.view.View

internal class AttachmentActionClickListener(
    private val holder: DocumentItem,
    private val eventSink: ChatEventBus2,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (holder.attachmentInfo.url != null && holder.attachmentInfo.progress.isFileUploadedOrError()) {
            // NORMAL opens the file, ERROR retries the upload, and any other status emits nothing.
            val event: BooleanFeatureSource? = when (holder.status) {
                MessageStatus.NORMAL -> OpenFileCommand(holder.id, holder.attachmentInfo.fileName, true)
                MessageStatus.ERROR -> UserFileRetryUpload(holder.id)
                else -> null
            }

            event?.let {
                eventSink.eventFlow.tryEmit(it)
            }
        }
    }
}
