/*
 * Adapts an untyped supplier to ViewModelStoreOwner by casting each result; any other result type
 * throws.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda2(private val owner: Function0<Any?>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return owner.invoke() as ViewModelStoreOwner
    }
}
