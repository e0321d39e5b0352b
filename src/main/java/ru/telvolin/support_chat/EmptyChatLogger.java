package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger;

/**
 * ChatLogger that declares no methods of its own.
 */
public final class EmptyChatLogger implements ChatLogger {
}
