package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

internal class ViewModelScopeLauncher(
    private val viewModel: SupportConfigViewModel
) : () -> Unit {
    /**
     * Uses viewModelScope, so sending is tied to the view model's lifetime.
     */
    override fun invoke() {
        ChannelSendUtils.sendToChannel(
            scope = viewModel.viewModelScope,
            channel = viewModel.eventChannel,
            event = RouteFaq,
        )
    }
}
