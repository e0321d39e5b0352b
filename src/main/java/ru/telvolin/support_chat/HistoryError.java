/*
 * Singleton UI state for a history error, with a fixed hash and name.
 */
package ru.telvolin.support_chat;

public final class HistoryError implements ChatUiState {
  public static final HistoryError INSTANCE = new HistoryError();

  @Override
  public final boolean equals(Object other) {
    // Equal to any HistoryError object, not only INSTANCE, so a separately created one still
    // matches.
    return (this == other) ? true : (!(other instanceof HistoryError) ? false : true);
  }

  @Override
  public final int hashCode() {
    return 438849350;
  }

  @Override
  public final String toString() {
    return "HistoryError";
  }
}
