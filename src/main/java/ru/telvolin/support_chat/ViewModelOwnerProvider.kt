/*
 * Adapts a provider that returns any object into a provider of ViewModelStoreOwner by casting each
 * result, so the provided object must be an owner.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(private val ownerProvider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider() as ViewModelStoreOwner
    }
}
