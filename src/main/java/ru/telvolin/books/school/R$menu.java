/*
 * Declares the school module's two menu resource identifiers, each marked @MenuRes.
 */
package ru.telvolin.books.school;

import androidx.annotation.MenuRes;

public final class R$menu {
    @MenuRes
    public static int school_book_content = 2131689475;
    @MenuRes
    public static int school_menu_main = 2131689476;
}
