/*
 * Lets the lifecycle ViewModelProvider create ChatMediaViewModel with the media repository, the
 * dispatchers and the optional logger passed in at construction.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class ChatMediaViewModelFactory(
    private val chatMediaStore: MediaGalleryRepository,
    private val dispatchers: AppDispatchers,
    private val chatLogger: ChatLogger?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // A request for ChatMediaViewModel or any of its supertypes gets a new instance each
            // time; every other class throws IllegalStateException.
            modelClass.isAssignableFrom(ChatMediaViewModel::class.java) -> {
                ChatMediaViewModel(chatMediaStore, dispatchers, chatLogger) as T
            }
            else -> {
                throw IllegalStateException(
                    "Wrong view model class: $modelClass"
                )
            }
        }
    }
}
