/*
 * ChatException subtype whose no-argument constructor passes two nulls and 14 upward.
 */
package ru.telvolin.support_chat;

public final class DefaultSettings extends ChatException {
    public DefaultSettings() {
        super(null, null, 14);
    }
}
