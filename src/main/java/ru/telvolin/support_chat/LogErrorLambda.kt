/*
 * Sends each error to the view model's chatLogger; nothing happens when it is null.
 */
package ru.telvolin.support_chat

internal class LogErrorLambda(private val viewModel: ChatMediaViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.chatLogger?.e(error)
    }

}
