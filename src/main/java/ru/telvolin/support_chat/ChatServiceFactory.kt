/*
 * Creates a new StorageBroadcastSubscription, with no arguments, on every call.
 */
package ru.telvolin.support_chat

internal object ChatServiceFactory : () -> StorageBroadcastSubscription {

    override fun invoke(): StorageBroadcastSubscription {
        return StorageBroadcastSubscription()
    }
}
