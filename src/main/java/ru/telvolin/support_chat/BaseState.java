/*
 * Abstract ChatItem base; both constructors pass 0 to ChatItem, and the flags argument is not
 * used.
 */
package ru.telvolin.support_chat;

public abstract class BaseState extends ChatItem {

    public BaseState() {
        super(0);
    }

    public BaseState(int flags) {
        this();
    }
}
