/*
 * Contract for an icon resource id paired with display text.
 */
package ru.telvolin.books.offer.ui

import ru.telvolin.books.ui.compose.utils.UiText

interface ForeignOfferInforming {

    val iconId: Int

    val text: UiText
}
