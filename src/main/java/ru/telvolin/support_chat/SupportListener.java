package ru.telvolin.support_chat;

/**
 * Interface with no members, so implementing it requires no methods.
 */
public interface SupportListener {
}
