/*
 * Exposes one mutable static int field, isTablet, holding a fixed constant.
 */
package ru.telvolin.books.ui.ext;

public final class R$bool {
    public static int isTablet = 2131034118;
}
