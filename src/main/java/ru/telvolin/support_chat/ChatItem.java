/*
 * Abstract base for chat list entries exposing date, text, time and unread state; the int
 * constructor ignores its argument.
 */
package ru.telvolin.support_chat;

public abstract class ChatItem {
    public ChatItem(int i) {
        this();
    }

    public ChatItem() {}

    public abstract ChatDate getDate();

    public abstract String getText();

    public abstract long getTime();

    public abstract boolean isUnread();
}
