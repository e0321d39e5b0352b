/*
 * Stateless abstract base; the int constructor ignores its argument and delegates.
 */
package ru.telvolin.support_chat;

public abstract class AbstractChatBase {
    public AbstractChatBase(int i) {
        this();
    }

    public AbstractChatBase() {  }
}
