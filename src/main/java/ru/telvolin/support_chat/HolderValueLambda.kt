/*
 * Supplier that reads the holder's twentyFifthLazy value on each call and casts it to TextWrapper.
 */
package ru.telvolin.support_chat

internal class HolderValueLambda(private val holder: LazyDependencyHolder) : () -> TextWrapper {
    override fun invoke(): TextWrapper {
        return holder.twentyFifthLazy.value as TextWrapper
    }
}
