/*
 * Declares two style resource identifiers for modal cards, each marked @StyleRes.
 */
package ru.telvolin.books.school;

import androidx.annotation.StyleRes;

public final class R$style {
    @StyleRes
    public static int BooksModalCardAnimationStyle = 2132017460;
    @StyleRes
    public static int BooksModalCardStyle = 2132017462;
}
