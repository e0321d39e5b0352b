/*
 * Immutable holder of one string, set once by the constructor.
 */
package ru.telvolin.support_chat;

public final class TextWrapper {
    public final String text;

    public TextWrapper(String str) {
        this.text = str;
    }
}
