package ru.telvolin.support_chat;

/**
 * Marker interface with no members; implementers are recognised by type alone.
 */
public interface ChatMarker2 {
}
