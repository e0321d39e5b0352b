/*
 * Holds the integer resource id for the control_blur colour.
 */
package ru.telvolin.design.blur;

public final class R$color {
  public static int control_blur=2131099835;
}
