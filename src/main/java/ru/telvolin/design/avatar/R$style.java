/*
 * Holds static int style IDs for three medium compact typography styles in the avatar package.
 */
package ru.telvolin.design.avatar;

public final class R$style {
    public static int MTS_Typography2_C1_MediumCompact = 2132017808;
    public static int MTS_Typography2_P3_MediumCompact = 2132017864;
    public static int MTS_Typography2_P4_MediumCompact = 2132017876;
}
