/*
 * Interface with no methods; implementing it adds only a type.
 */
package ru.telvolin.support_chat;

public interface ChatListener {
}
