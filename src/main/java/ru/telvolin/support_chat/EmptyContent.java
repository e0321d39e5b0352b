/*
 * Stateless ChatRequestMarker; callers use the shared instance field.
 */
package ru.telvolin.support_chat;

public final class EmptyContent implements ChatRequestMarker {
    public static final EmptyContent instance = new EmptyContent();
}
