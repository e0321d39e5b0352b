/*
 * Empty marker interface with no members; it only provides a shared type for error states.
 */
package ru.telvolin.support_chat;

public interface ErrorState {
}
