/*
 * Interface declaring no members; implementers gain no methods from it.
 */
package ru.telvolin.support_chat;

public interface HomeScreenState {
}
