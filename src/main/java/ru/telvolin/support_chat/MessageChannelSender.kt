/*
 * Progress callback for one chat message: each update becomes an ImageProgress keyed by the
 * message key and goes into the listener's message channel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

internal class MessageChannelSender(
    private val owner: ChatWebSocketListener,
    private val source: ChatMessage,
) : (Progress) -> Unit {

    override operator fun invoke(progress: Progress) {
        val imageProgress = ImageProgress(
            guid = source.key,
            progress = progress.value,
        )
        // trySendBlocking blocks this thread while the channel is full.
        owner.messageChannel.trySendBlocking(imageProgress)
    }
}
