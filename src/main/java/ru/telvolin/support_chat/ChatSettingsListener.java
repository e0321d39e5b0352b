/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package ru.telvolin.support_chat;

public interface ChatSettingsListener {
}
