/*
 * Converts a multi-card button model into its UI entity, passing the same money-purchase loading
 * flag to the main button and to every additional button.
 */
package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonModel
import ru.telvolin.books.mappersui.mappers.toUi

fun MultiCardButtonModel.toUi(
    isPurchaseByMoneyLoading: Boolean
): MultiCardButtonState.MultiCardButtonModelUiEntity =
    MultiCardButtonState.MultiCardButtonModelUiEntity(
        bookId = bookId,
        mainButton = mainButton.toUi(isPurchaseByMoneyLoading),
        additionalButtons = additionalButtons.map { it.toUi(isPurchaseByMoneyLoading) }
    )
