/*
 * Abstract message exposing a string key and a long timestamp; the flags constructor ignores its
 * argument.
 */
package ru.telvolin.support_chat;

public abstract class ChatMessageBase {

    public ChatMessageBase(int flags) {
        this();
    }

    public ChatMessageBase() {
    }

    public abstract String getKey();

    public abstract long getTimestamp();
}
