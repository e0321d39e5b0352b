/*
 * On each call, reads the ChatState held in the holder's fifthLazy value.
 */
package ru.telvolin.support_chat

class LazyStateGetter(
    private val holder: LazyDependencyHolder,
) : () -> ChatState {
    override fun invoke(): ChatState = holder.fifthLazy.value
}
