/*
 * Declares a final class with no members and no state.
 */
package ru.telvolin.support_chat;

public final class EmptyHolder {
}
