/*
 * Returns a suspending block that first turns a failed history state into loaded. It then splits
 * the text into pieces of at most 500 characters and sends them in order. A failed piece is logged
 * but does not stop the rest, and the survey is checked after every piece.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.update
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

@Suppress("FunctionName")
fun MessageChunkSender(viewModel: ChatViewModel, text: String, hasInternet: Boolean) = suspend {
    with(viewModel) {
        historyState.update { state ->
            if (state is HistoryFailed) HistoryLoaded else state
        }

        var currentText = text
        val maxLength = 500
        val chunks = mutableListOf<String>()
        while (currentText.length > maxLength) {
            val sub = currentText.substring(0, maxLength)
            val index = sub.lastIndexOf(' ')
            // Cuts after the last space in the first 500 characters, so the space stays with this
            // piece. For example, 600 characters with a space at index 450 give 451 and 149; with
            // no space, the cut falls hard at 500.
            val substring = currentText.substring(0, if (index != -1) index + 1 else maxLength)
            chunks.add(substring)
            currentText = currentText.substring(substring.length)
        }
        // The remainder is always added, so empty text still sends one empty piece.
        chunks.add(currentText)
        chunks.forEach { chunk ->
            val result = sendNewMessageUseCase.send(
                SendMessageRequest.Text(text = chunk, isConnected = hasInternet)
            )
            when (result) {
                is ErrorResult -> {
                    supportAppMetrica.forwardEvent(
                        ChatMetricaEvent.SendMessageFailure(result.exception.message.toString())
                    )
                }

                else -> Unit
            }
            checkSurveyAndClose()
        }

    }
}
