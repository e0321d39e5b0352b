/*
 * Describes one clickable icon entry; id and title are required, and the rest have defaults.
 */
package ru.telvolin.books.ui.compose.entity

import ru.telvolin.books.ui.compose.utils.UiText

data class IconItem(
    val id: Int,
    val title: String,
    val description: UiText = UiText.DynamicText(""),
    val imageUrl: String = "",
    val onClick: () -> Unit = {},
)
