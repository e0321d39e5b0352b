/*
 * Adds a boolean's hash to a running hash and multiplies the sum, for chaining field hashes.
 */
package ru.telvolin.support_chat;

public abstract class BooleanHashUtils {
  public static int combineHash(boolean value, int hash, int multiplier) {
    return (Boolean.hashCode(value) + hash) * multiplier;
  }
}
