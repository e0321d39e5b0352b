/*
 * Pairs a horizontal card, either data or placeholder, with its description text.
 */
package ru.telvolin.books.ui.compose.entity

data class DescriptionContentCardHorizontalUiEntity(
    val item:ContentCardHorizontalUIEntity,
    val description:String,
)
