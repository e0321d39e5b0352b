package ru.telvolin.support_chat;

/**
 * Interface with no members; UnknownErrorViewState implements it.
 */
public interface ChatViewState {
}
