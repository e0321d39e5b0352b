/*
 * Bundles a condition's quantity, its book or catalog kind, and display text.
 */
package ru.telvolin.books.ui.compose.widget

import ru.telvolin.books.ui.compose.utils.UiText

data class ConditionUiData(
    val quantity: Int,
    val conditionTypeUi: ConditionTypeUi,
    val text: UiText,
)
