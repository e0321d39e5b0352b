/*
 * Single-method contract returning an untyped Object; callers cast the result.
 */
package ru.telvolin.support_chat;

public interface ValueProvider {
    Object getValue();
}
