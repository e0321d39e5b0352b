/*
 * Holds static int color resource IDs for the avatar package.
 */
package ru.telvolin.design.avatar;

public final class R$color {
    public static int greyscale_0 = 2131099936;
    public static int icon_tertiary = 2131099959;
}
