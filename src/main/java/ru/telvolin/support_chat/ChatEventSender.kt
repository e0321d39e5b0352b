/*
 * Forwards upload progress for one FileMessage into the listener's messageChannel, pairing each
 * progress value with that message's id.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

internal class ChatEventSender(
    private val host: ChatWebSocketListener,
    private val event: FileMessage
) : (Progress) -> Unit {
    override fun invoke(value: Progress) {
        host.messageChannel.trySendBlocking(
            FileProgress(
                event.id,
                value.progress
            )
        )
    }
}
