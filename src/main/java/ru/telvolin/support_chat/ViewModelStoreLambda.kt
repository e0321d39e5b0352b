/*
 * Supplies the ViewModelStore of a lazily resolved owner, which is resolved only when the function
 * is first invoked.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val viewModelStoreOwnerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModelStoreOwnerLazy.value.viewModelStore
    }
}
