/*
 * Holds the background and text colors for one button appearance, kept as strings.
 */
package ru.telvolin.books.ui.compose.entity.buttons

data class BaseButtonColorUiEntity(
    val backgroundColor: String,
    val textColor: String,
)
