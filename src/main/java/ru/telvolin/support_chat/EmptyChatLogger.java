/*
 * ChatLogger that discards everything: d, w and e ignore the throwable, message, tag and
 * arguments, so it can stand wherever logging output is not wanted.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger;

public final class EmptyChatLogger implements ChatLogger {
    @Override
    public void d(Throwable throwable, String message, String tag, Object... args) {
    }

    @Override
    public void w(Throwable throwable, String message, String tag, Object... args) {
    }

    @Override
    public void e(Throwable throwable, String message, String tag, Object... args) {
    }
}
