/*
 * Holds integer resource identifiers for the feedback screen's two drawables, referenced by name.
 */
package ru.telvolin.books.feedback;

public final class R$drawable {
    public static int ic_feedback_arrow_down = 0x7f0802b1;
    public static int ic_feedback_checkmark = 0x7f0802b2;
}
