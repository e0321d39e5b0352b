/*
 * Converts each progress callback into a BytesMetric keyed by the attachment's id.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

internal class ChannelSendLambda(
    private val channelOwner: ChatWebSocketListener,
    private val message: FileAttachmentMessage,
) : (Progress) -> Unit {
    override fun invoke(progress: Progress) {
        val metric = BytesMetric(
            uuid = message.id,
            progress = progress.value,
        )
        // Blocks the calling thread until the metric is queued; on a closed channel the failure is
        // returned, not thrown.
        channelOwner.messageChannel.trySendBlocking(metric)
    }
}
