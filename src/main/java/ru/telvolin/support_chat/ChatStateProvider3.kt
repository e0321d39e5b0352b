/*
 * Returns hub.twentyNinthLazy.value cast to ChatAvailabilityTrigger; a value of another type fails
 * the cast.
 */
package ru.telvolin.support_chat

public class ChatStateProvider3(private val hub: LazyDependencyHolder) :
    Function0<ChatAvailabilityTrigger> {
    public override fun invoke(): ChatAvailabilityTrigger = hub.twentyNinthLazy.value as ChatAvailabilityTrigger
}
