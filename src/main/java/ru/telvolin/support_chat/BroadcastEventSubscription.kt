package ru.telvolin.support_chat

/**
 * A subscription to broadcast events.
 */
class BroadcastEventSubscription
