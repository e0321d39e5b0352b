package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * Action lambda to start a phone call.
 */
internal class PhoneCallAction(
    private val viewModel: ChatEventsViewModel,
    private val phoneItem: PhoneNumberItem
) : () -> Unit {
    /**
     * Nothing is dialled here; the send runs in viewModelScope, so it is bound to the view model's
     * lifetime.
     */
    override fun invoke() {
        // Отправляем событие звонка на номер в канал событий.
        viewModel.channel.sendToChannel(viewModel.viewModelScope, DialAction(phoneItem.phone))
    }
}
