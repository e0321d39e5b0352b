package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A custom [ViewModelProvider.Factory] for creating a [ChatViewModel].
 *
 * @param lazyOwner The holder of the lazily created [PhotoAttachViewModelFactory].
 */
class DelegatingChatViewModelFactory(private val lazyOwner: ViewModelFactoryOwner) : ViewModelProvider.Factory {
    /**
     * Creates a [ChatViewModel] instance using the [PhotoAttachViewModelFactory] instance held by [lazyOwner].
     *
     * @param modelClass The class of the [ViewModel] to be created.
     * @return The created [ChatViewModel] instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted. The factory held by lazyOwner, created on first access,
        // always builds ChatViewModel, cast unchecked to T.
        return lazyOwner.factoryLazy.value.create(ChatViewModel::class.java) as T
    }
}
