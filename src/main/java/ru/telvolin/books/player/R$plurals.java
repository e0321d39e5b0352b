/*
 * Identifiers for the player's plural resources on time left to the end, in hours and minutes,
 * each with a current_ variant.
 */
package ru.telvolin.books.player;

public final class R$plurals {
  public static int current_hours_to_end_plurals = 2131820555;

  public static int current_minutes_to_end_plurals = 2131820556;

  public static int hours_to_end_plurals = 2131820566;

  public static int minutes_to_end_plurals = 2131820568;

}
