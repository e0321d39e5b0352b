/*
 * Lists the fields an offer widget reads to render one offer, including its click action and
 * whether the content is a placeholder.
 */
package ru.telvolin.books.offer.ui

import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

interface OfferWidgetUiData {
    val title: DiscountPriceUiEntity
    val description: UiText
    val freePeriod: UiText
    val conditions: List<ConditionUiData>
    val isSelected: Boolean
    val isPlaceholder: Boolean
    val restriction: UiText
    val additionalOffer: UiText
    val onClick: () -> Unit
}
