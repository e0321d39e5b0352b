/*
 * Reduces a ButtonAction to BuyTypeButton, and only PURCHASEBYMONEY counts as a purchase.
 */
@file:JvmName("BuyTypeButtonKt")

package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction

fun ButtonAction.toBuyTypeAction(): BuyTypeButton = when (this) {
    // Every other action, including new ones, falls to NotBuy.
    ButtonAction.PURCHASEBYMONEY -> BuyTypeButton.PurchaseForMoney
    else -> BuyTypeButton.NotBuy
}
