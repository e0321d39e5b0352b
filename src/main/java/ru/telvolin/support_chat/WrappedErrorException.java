/*
 * Wraps any Exception in a ChatException by passing it to the superclass constructor.
 */
package ru.telvolin.support_chat;

public final class WrappedErrorException extends ChatException {
    public WrappedErrorException(Exception exc) {
        super(exc, null, 14);
    }
}
