package ru.telvolin.support_chat;

/**
 * Declares no members; implementing it adds no behaviour.
 */
public interface MarkerInterface {
}
