/*
 * Pairs a list of any items with a title and a see-all handler.
 */
package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.ui.compose.utils.UiText

data class TitledContentListUiEntity<T : Any>(
    val entityList: List<T>,
    val title: UiText,
    val onAllClick: (categoryName: String) -> Unit
)
