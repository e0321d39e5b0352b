/*
 * Supplies ViewModel creation extras from a lazily obtained store owner. It uses the owner's
 * default extras when the owner provides a default factory, and otherwise returns
 * CreationExtras.Empty.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentDefaultExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value forces the lazy owner to be created on the first call.
        val owner = viewModelLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
