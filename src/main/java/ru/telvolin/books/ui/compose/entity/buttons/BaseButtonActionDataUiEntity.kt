/*
 * Holds optional price and product data for a button action, both null by default.
 */
package ru.telvolin.books.ui.compose.entity.buttons

import ru.telvolin.books.ui.compose.utils.UiText

data class BaseButtonActionDataUiEntity(
    val price: Double? = null,
    val inAppProductId: UiText? = null,
)
