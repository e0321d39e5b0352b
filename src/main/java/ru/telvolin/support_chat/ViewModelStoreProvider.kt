package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of a lazily resolved owner; the owner is resolved on first
 * invocation, not at construction.
 */
internal class ViewModelStoreProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return viewModelLazy.value.viewModelStore
    }
}
