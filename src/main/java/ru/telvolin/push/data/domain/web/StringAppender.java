/*
 * Appends the string and then the separator to the caller's builder, changing it, and returns the
 * builder's whole text.
 */
package ru.telvolin.push.data.domain.web;

public abstract class StringAppender {
    public static String appendWithChar(StringBuilder builder, String string, char separator) {
        builder.append(string);
        builder.append(separator);
        return builder.toString();
    }
}
