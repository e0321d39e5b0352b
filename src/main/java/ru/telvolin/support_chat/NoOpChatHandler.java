/*
 * Holds a single shared instance of an empty EmptyCallback implementation.
 */
package ru.telvolin.support_chat;

public final class NoOpChatHandler implements EmptyCallback {
    public static final NoOpChatHandler INSTANCE = new NoOpChatHandler();
}
