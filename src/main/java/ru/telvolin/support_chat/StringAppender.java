/*
 * Appends a string and a char to a builder and returns its whole content, e.g. builder "a", "bc",
 * 'd' gives "abcd".
 */
package ru.telvolin.support_chat;

public abstract class StringAppender {
    public static String appendChar(StringBuilder builder, String str, char c) {
        builder.append(str);
        builder.append(c);
        return builder.toString();
    }
}
