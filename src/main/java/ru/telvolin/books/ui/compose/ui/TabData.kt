/*
 * Holds one tab's label, badge count, click handler and selection flag.
 */
package ru.telvolin.books.ui.compose.ui

import ru.telvolin.books.ui.compose.utils.UiText

data class TabData(
    val text: UiText,
    val counter: Int,
    val onClick: () -> Unit,
    val isSelected: Boolean
)
