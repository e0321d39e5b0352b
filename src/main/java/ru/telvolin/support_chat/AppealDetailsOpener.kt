/*
 * Opens the details screen for a tapped appeal by sending a forward command that carries the
 * appeal id through the fragment's event-bus channel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

internal class AppealDetailsOpener(
    private val owner: AppealsFragment
) : Function1<AppealItem, Unit> {
    override fun invoke(p1: AppealItem) {
        // The cast throws a ClassCastException if the bus is not a ChannelEventBus.
        val eventBus = owner.eventBus as ChannelEventBus
        val detailsScreen = AppealDetailsArgs(p1.id)
        // trySendBlocking blocks the calling thread while the channel is full.
        eventBus.channel.trySendBlocking(ForwardCommand(ChatScreen("AppealDetails", detailsScreen)))
    }
}
