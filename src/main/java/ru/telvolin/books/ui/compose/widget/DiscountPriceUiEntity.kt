/*
 * Holds the texts DiscountPriceTitle joins; both separators default to a non-breaking space, so a
 * line does not wrap at them.
 */
package ru.telvolin.books.ui.compose.widget

import ru.telvolin.books.ui.compose.utils.UiText

data class DiscountPriceUiEntity(
    val name: UiText = UiText.empty,
    val delimetrAfterName: UiText? = UiText.DynamicText("\u00A0"),
    val delimetrAfterOldPrice: UiText? = UiText.DynamicText("\u00A0"),
    val discountPriceText: UiText? = null,
    val oldPriceText: UiText? = null,
)
