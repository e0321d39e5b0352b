package ru.telvolin.support_chat;

/**
 * Class with no members beyond the implicit constructor.
 */
public final class ChatPreferences {
}
