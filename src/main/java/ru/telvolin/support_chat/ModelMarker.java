package ru.telvolin.support_chat;

/**
 * Empty marker interface with no behaviour of its own.
 */
public interface ModelMarker {
}
