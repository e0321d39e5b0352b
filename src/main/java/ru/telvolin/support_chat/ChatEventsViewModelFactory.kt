/*
 * Returns a new ChatEventsViewModel for every request, whatever modelClass is passed in.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatEventsViewModelFactory : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return ChatEventsViewModel() as T
    }
}
