/*
 * Kinds of action a BaseButton can carry in its action field.
 */
package ru.telvolin.books.entity.pojo.book.buttons

enum class ButtonAction {
    PURCHASEBYMONEY,
    PURCHASEBYCOINS,
    OPENFRAGMENTCONTENT,
    OPENCONTENT,
    OPENOFFERS,
    LOGIN
}
