/*
 * Requests navigation to the online chat screen by sending a ForwardCommand on the event bus
 * channel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

internal class SendOnlineScreenAction(private val chatFragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        with(chatFragment) {
            val screen = ChatScreen(
                "Chat_" + "online",
                ChatScreen3(null)
            )
            (networkLazy.value as ChannelEventBus).channel.trySendBlocking(
                ForwardCommand(screen)
            )
        }
    }
}
