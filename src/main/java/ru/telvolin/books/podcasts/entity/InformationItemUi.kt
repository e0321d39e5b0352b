/*
 * Pairs a resource-backed title with dynamic description text for one information row, compared by
 * value as a data class.
 */
package ru.telvolin.books.podcasts.entity

import ru.telvolin.books.ui.compose.utils.UiText

data class InformationItemUi(
    val title: UiText.ResourceText,
    val description: UiText.DynamicText
)
