/*
 * Example: value 5, result 2, multiplier 31 gives (5 + 2) * 31 = 217.
 */
package ru.telvolin.support_chat;

public abstract class LongHashUtils {
    public static int hashCombine(long value, int result, int multiplier) {
        return (Long.hashCode(value) + result) * multiplier;
    }
}
