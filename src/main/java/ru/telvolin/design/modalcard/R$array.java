/*
 * One public static int field for the calendar months array.
 */
package ru.telvolin.design.modalcard;

public final class R$array {
  public static int mts_calendar_months = 2130903045;
}
