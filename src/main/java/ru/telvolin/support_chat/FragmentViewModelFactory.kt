/*
 * A ViewModelProvider factory that ignores the requested class and always builds a
 * ChatMediaViewModel through the dialog's lazily created ChatMediaViewModelFactory.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class FragmentViewModelFactory(
    private val producer: AttachmentSelectionDialog
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless the lazy factory is a ChatMediaViewModelFactory.
        val factory = producer.lazyFactory.value as ChatMediaViewModelFactory
        val viewModel = factory.create(ChatMediaViewModel::class.java)
        // The unchecked cast holds only when callers ask for ChatMediaViewModel or one of its
        // supertypes. Any other modelClass fails where the result is used.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
