/*
 * Returns the ViewModelStore of a lazily resolved owner. The owner is first created on the first
 * invoke, not when this provider is built.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = lazyOwner.value
        val store = owner.viewModelStore
        return store
    }
}
