/*
 * Immutable wrapper for one int, set once in the constructor.
 */
package ru.telvolin.support_chat;

public final class IntHolder {
    public final int value;

    public IntHolder(int i) {
        this.value = i;
    }
}
