/*
 * Calls FragmentProvider2 and casts its result to ViewModelStoreOwner, throwing ClassCastException
 * if the result is not one.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider2(
    private val provider: FragmentProvider2
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val result = provider.invoke()
        return result as ViewModelStoreOwner
    }
}
