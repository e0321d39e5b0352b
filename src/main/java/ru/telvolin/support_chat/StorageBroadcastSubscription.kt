package ru.telvolin.support_chat

/**
 * A subscription to the storage's broadcasts.
 */
class StorageBroadcastSubscription
