/*
 * A factory that returns a new EmptyHolder on each call.
 */
package ru.telvolin.support_chat

internal val defaultChatStateFactory: () -> EmptyHolder = { EmptyHolder() }
