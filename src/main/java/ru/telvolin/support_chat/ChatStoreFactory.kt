/*
 * Creates a new BroadcastEventSubscription, with no arguments, on every call.
 */
package ru.telvolin.support_chat

internal object ChatStoreFactory : () -> BroadcastEventSubscription {

    override fun invoke(): BroadcastEventSubscription {
        return BroadcastEventSubscription()
    }
}
