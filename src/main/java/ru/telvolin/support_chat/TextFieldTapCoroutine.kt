/*
 * Suspending action that forwards the TextFieldTap metrica event through the view model's
 * supportAppMetrica.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class TextFieldTapCoroutine(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.TextFieldTap)
    }
}
