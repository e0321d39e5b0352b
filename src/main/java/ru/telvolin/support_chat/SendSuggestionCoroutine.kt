/*
 * Returns a suspending block that logs the tapped suggestion as transliterated text and clears the
 * bot buttons. It then sends the suggestion text as an ordinary text message and logs a failure
 * event if the send fails.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.analytics.TransliteratedString

/**
 * Отправка выбранной подсказки как текстового сообщения
 */
@Suppress("FunctionName")
fun SendSuggestionCoroutine(viewModel: ChatViewModel, suggestion: BotButton) = suspend {
    with(viewModel) {
        val text = suggestion.text

    supportAppMetrica.forwardEvent(ChatMetricaEvent.TapSuggest(TransliteratedString(text).toString()))
    clearBotButtonsUseCase.initialize()

    // Connectivity is read once, at send time, from the view model's current connection state.
    val result = sendNewMessageUseCase.send(
            SendMessageRequest.Text(
                text = text,
                isConnected = connectionState.value != ConnectionState.NO_INTERNET
            )
        )
        when (result) {
            is ErrorResult -> supportAppMetrica.forwardEvent(
                ChatMetricaEvent.SendMessageFailure(result.exception.message.toString())
            )

            else -> Unit
        }
    }
}
