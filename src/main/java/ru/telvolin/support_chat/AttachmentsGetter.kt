/*
 * Returns the holder's thirteenthLazy value cast to ChatInteractor, or null if that value is null.
 */
package ru.telvolin.support_chat

internal class AttachmentsGetter(
    private val owner: LazyDependencyHolder
) {

    public operator fun invoke(): ChatInteractor? = owner.thirteenthLazy.value as ChatInteractor?
}
