/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProvider : () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
