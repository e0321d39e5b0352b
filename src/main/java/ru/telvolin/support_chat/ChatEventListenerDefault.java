/*
 * Supplies one shared, stateless SupportMarker implementation through the static instance field.
 */
package ru.telvolin.support_chat;

public final class ChatEventListenerDefault implements SupportMarker {
    public static final ChatEventListenerDefault instance = new ChatEventListenerDefault();
}
