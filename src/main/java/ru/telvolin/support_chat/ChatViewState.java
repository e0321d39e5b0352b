package ru.telvolin.support_chat;

/**
 * Interface with no members; UnknownErrorState2 implements it.
 */
public interface ChatViewState {
}
