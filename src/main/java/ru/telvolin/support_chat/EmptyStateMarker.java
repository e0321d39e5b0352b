package ru.telvolin.support_chat;

/**
 * Declares no members. AbstractEmptyState implements it as a type tag.
 */
public interface EmptyStateMarker {
}
