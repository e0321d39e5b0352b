/*
 * Abstract checked exception that keeps its own message field alongside the cause; every
 * constructor ends in the two-argument one.
 */
package ru.telvolin.support_chat;

import pelrino.chat_domain.R;

public abstract class ChatException extends Exception {

    public final String message;

    public ChatException(Throwable cause, int titleRes, int descriptionRes, String message) {
        this(cause, message);
    }

    public ChatException(Throwable cause, String message) {
        super(cause);
        // Only the cause reaches Exception, so getMessage() returns the cause's toString() (or
        // null without a cause), not this field.
        this.message = message;
    }

    // Bits 2, 4 and 8 of defaults select the default title, description and message.
    public ChatException(Throwable cause, String message, int defaults) {
        // Example: defaults 6 sets bits 2 and 4, so the generic title and description are chosen,
        // and message passes through because bit 8 is clear.
        this(cause, (defaults & 2) != 0 ? R.string.chat_sdk_generic_error_title : 0,
                (defaults & 4) != 0 ? R.string.chat_sdk_generic_error_description : 0,
                (defaults & 8) != 0 ? null : message);
    }
}
