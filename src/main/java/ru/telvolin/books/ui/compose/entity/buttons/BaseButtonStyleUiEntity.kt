/*
 * Pairs the color sets for a button's light and dark variants.
 */
package ru.telvolin.books.ui.compose.entity.buttons

data class BaseButtonStyleUiEntity(
    val light: BaseButtonColorUiEntity,
    val dark: BaseButtonColorUiEntity,
)
