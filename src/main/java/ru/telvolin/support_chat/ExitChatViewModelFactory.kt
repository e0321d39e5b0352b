/*
 * Builds HostViewModel for the lifecycle ViewModelProvider, passing in the refresher and the
 * optional logger given at construction.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class ExitChatViewModelFactory(
    private val exitChatUseCase: ChatRefresher,
    private val chatLogger: ChatLogger?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Accepts HostViewModel or any supertype it can be assigned to; every other class
            // throws IllegalStateException, with that class in the message.
            modelClass.isAssignableFrom(HostViewModel::class.java) -> {
                HostViewModel(exitChatUseCase, chatLogger) as T
            }
            else -> {
                throw IllegalStateException(
                    "Wrong view model class: $modelClass"
                )
            }
        }
    }
}
