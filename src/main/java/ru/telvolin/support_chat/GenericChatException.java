/*
 * Concrete ChatException whose constructors all reach the superclass with defaults 6, which
 * selects the generic title and description.
 */
package ru.telvolin.support_chat;

public final class GenericChatException extends ChatException {

    public GenericChatException(Throwable cause) {
        // The cast picks the String overload, keeping the cause with a null message.
        this(cause, (String) null);
    }

    // Bit 1 of defaults drops the cause.
    public GenericChatException(Throwable cause, int defaults) {
        this((defaults & 1) != 0 ? null : cause, null);
    }

    public GenericChatException(Throwable cause, String message) {
        super(cause, message, 6);
    }
}
