/*
 * Abstract ChatItem subtype that obliges subclasses to supply a MessageStatus; both constructors
 * call super(0).
 */
package ru.telvolin.support_chat;

public abstract class MessageStatusSource extends ChatItem {
    public abstract MessageStatus getStatus();

    public MessageStatusSource() {
        super(0);
    }

    public MessageStatusSource(int marker) {
        this();
    }
}
