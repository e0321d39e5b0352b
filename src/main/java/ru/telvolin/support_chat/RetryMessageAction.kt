/*
 * Wraps a message id and retry flag as a no-argument action.
 */
package ru.telvolin.support_chat

/**
 * Запускает [RetryFileSendCoroutine] для сообщения [messageId] во viewModel фрагмента.
 */
public class RetryMessageAction(
    private val fragment: ChatFragment,
    private val messageId: String,
    private val isRetry: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The viewModel is read when the action runs, not when it is built.
        val viewModel = fragment.viewModel
        viewModel.launchInViewModel(RetryFileSendCoroutine(messageId, viewModel, isRetry))
    }
}
