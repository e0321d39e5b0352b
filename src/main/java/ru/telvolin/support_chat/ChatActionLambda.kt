package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

internal class ChatActionLambda(
    private val viewModel: SupportConfigViewModel
) : () -> Unit {
    /**
     * Emits RouteChat on the view model's event channel; the home screen opens the chat.
     */
    override fun invoke() {
        viewModel.eventChannel.sendToChannel(viewModel.viewModelScope, RouteChat.INSTANCE)
    }
}
