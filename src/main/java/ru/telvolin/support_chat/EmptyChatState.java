/*
 * Declares no fields or methods; instances differ only by identity.
 */
package ru.telvolin.support_chat;

public final class EmptyChatState {
}
