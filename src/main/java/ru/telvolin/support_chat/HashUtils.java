/*
 * Adds an offset to a string's hash, then multiplies; int overflow wraps silently.
 */
package ru.telvolin.support_chat;

public abstract class HashUtils {
    public static int combineHash(String inputStr, int offset, int multiplier) {
        return (inputStr.hashCode() + offset) * multiplier;
    }
}
