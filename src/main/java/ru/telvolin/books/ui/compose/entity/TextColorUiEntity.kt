/*
 * Pairs a text color string for the light theme with one for the dark theme.
 */
package ru.telvolin.books.ui.compose.entity

data class TextColorUiEntity(
    val light: String,
    val dark: String
)
