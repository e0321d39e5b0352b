/*
 * Supplies the ViewModelStore of a lazily obtained owner; the owner is resolved on the first
 * invocation, not at construction.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider2(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModelLazy.value.viewModelStore
    }
}
