/*
 * Public static int values for the wheel day picker, year picker and role description strings.
 */
package ru.telvolin.design.modalcard;

public final class R$string {
  public static int wheel_day_picker = 2131954155;

  public static int wheel_role_description = 2131954156;

  public static int wheel_year_picker = 2131954157;
}
