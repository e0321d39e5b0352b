/*
 * Mutable box holding one value of any type; it starts out null.
 */
package ru.telvolin.support_chat;

public final class ValueHolder {
    public Object value;
}
