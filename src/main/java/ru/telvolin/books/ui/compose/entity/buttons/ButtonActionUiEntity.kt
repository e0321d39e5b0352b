/*
 * Lists the kinds of action a BaseButtonUiEntity can carry.
 */
package ru.telvolin.books.ui.compose.entity.buttons

enum class ButtonActionUiEntity {
    PURCHASEBYMONEY,
    PURCHASEBYCOINS,
    OPENFRAGMENTCONTENT,
    OPENCONTENT,
    OPENOFFERS,
    LOGIN
}
