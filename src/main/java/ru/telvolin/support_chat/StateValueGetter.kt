/*
 * Returns the holder's eighteenthLazy value cast to ChatLocalRepository, or null if that value is
 * null.
 */
package ru.telvolin.support_chat

public class StateValueGetter(
    private val owner: LazyDependencyHolder
) {

    public operator fun invoke(): ChatLocalRepository? = owner.eighteenthLazy.value as ChatLocalRepository?
}
