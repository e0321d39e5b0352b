/*
 * Consumes effects from the view model's effect channel and acts on each one. Route effects become
 * ForwardCommand messages for named screens, sent on the chat listener's channel. A PhoneInput
 * effect opens a dialer for a tel: URI built from the phone string.
 */
package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.channels.trySendBlocking

internal suspend fun collectChatEvents(viewModelHost: LazyViewModelHolder) {
    // The loop suspends while the channel is empty and ends only when the channel is closed.
    // Effects are handled one at a time, in arrival order.
    for (effect in viewModelHost.viewModel.value.effectChannel) {
        when (effect) {
            // Requires chatListener to hold a ChannelEventBus. trySendBlocking blocks the calling
            // thread until the channel accepts the command or fails.
            RouteChat.INSTANCE -> (viewModelHost.chatListener.value as ChannelEventBus).channel.trySendBlocking(
                ForwardCommand(ChatScreen("Chat_online", ChatScreen3(null)))
            )
            RouteFaq.INSTANCE -> (viewModelHost.chatListener.value as ChannelEventBus).channel.trySendBlocking(
                ForwardCommand(ChatScreen("Faq", FaqFragmentFactory))
            )
            RouteAppeals.INSTANCE -> (viewModelHost.chatListener.value as ChannelEventBus).channel.trySendBlocking(
                ForwardCommand(ChatScreen("Appeals", AppealsFragmentFactoryLambda))
            )
            is RouteItemsList -> (viewModelHost.chatListener.value as ChannelEventBus).channel.trySendBlocking(
                ForwardCommand(ChatScreen("Calls", CallsScreen(effect.items, viewModelHost.requireContext())))
            )
            is PhoneInput -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("tel:${effect.phone}")
                // NEW_TASK allows the intent to start even when the host's context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // If no app handles the tel: URI, the exception is only printed, so collection
                // continues with the next effect.
                try {
                    viewModelHost.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
