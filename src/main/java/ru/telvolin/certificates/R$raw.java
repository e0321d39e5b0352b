/*
 * Holds integer resource IDs for two raw resources of this package.
 */
package ru.telvolin.certificates;

public final class R$raw {
    public static int mts1 = 2131886087;
    public static int mts2 = 2131886088;
}
