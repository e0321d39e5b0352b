/*
 * Holds the static int layout ID for the avatar view.
 */
package ru.telvolin.design.avatar;

public final class R$layout {
    public static int layout_mts_avatar = 2131558556;
}
