/*
 * Color resource IDs; a caller turns each one into an ARGB value, for example with
 * ContextCompat.getColor, under the current configuration.
 */
package ru.telvolin.books.ui;

public final class R$color {
    public static int background_empty_item = 2131099704;
    public static int black = 2131099723;
    public static int border_app = 2131099728;
    public static int input_background = 2131099961;
    public static int primary_color = 2131100766;
    public static int special = 2131100828;
    public static int transparent = 2131100891;
    public static int white = 2131100914;
}
