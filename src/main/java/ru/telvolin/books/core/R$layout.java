/*
 * One integer handle for the core host-container fragment layout.
 */
package ru.telvolin.books.core;

public final class R$layout {
  public static int core_fragment_host_container = 0x7f0d0059;
}
