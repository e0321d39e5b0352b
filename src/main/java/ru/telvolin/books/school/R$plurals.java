/*
 * Declares quantity-string identifiers, marked @PluralsRes, whose text Resources.getQuantityString
 * picks per count.
 */
package ru.telvolin.books.school;

import androidx.annotation.PluralsRes;

public final class R$plurals {
    @PluralsRes
    public static int school_amount_books_plural = 2131820613;
    @PluralsRes
    public static int school_package_trial = 2131820614;
}
