/*
 * Suspends until the channel accepts the value.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel

internal class SendToChannelAction(
    private val channel: Channel<Any>,
    private val value: Any,
) {
    suspend operator fun invoke() = channel.send(value)
}
