/*
 * Wraps a value with a mutable consumed flag, which starts false and is set only by callers.
 */
package ru.telvolin.support_chat;

public final class ConsumableValue {
  public boolean consumed;

  public final Object value;

  public ConsumableValue(Object value) {
    this.value = value;
  }
}
