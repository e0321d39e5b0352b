/*
 * Integer view IDs for a compose view and a container view.
 */
package ru.telvolin.books.core;

public final class R$id {
  public static int compose_view = 0x7f0a016d;

  public static int container = 0x7f0a0175;
}
