/*
 * Queues events of any type in an unbounded channel, which are read through eventFlow and written
 * through channel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Поток событий на основе канала.
 */
class ChannelEventBus : ChatViewListener {
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    val channel: SendChannel<Any> get() = eventChannel

    /**
     * Empties the queue without suspending and stops at the first non-blocking receive that fails.
     */
    fun drain() {
        while (eventChannel.tryReceive().isSuccess) {
        }
    }
}
