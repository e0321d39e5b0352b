/*
 * Holds one static int field with a string resource identifier.
 */
package ru.telvolin.books.pay.roadmap;

public final class R$string {
    public static int success_buy = 2131953957;
}
