/*
 * Pairs a list of icons with the onAllClick handler.
 */
package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.ui.compose.entity.IconItem

class IconsListItemUi(val iconsList: List<IconItem>, val onAllClick: () -> Unit)
