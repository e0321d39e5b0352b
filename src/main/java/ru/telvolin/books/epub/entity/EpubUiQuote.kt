/*
 * Carries one saved quote for display: its text, page, optional note and styles, plus callbacks
 * for the show, share, delete, menu and action-sheet actions.
 */
package ru.telvolin.books.epub.entity

import ru.telvolin.books.settings.EpubFontStyle

data class EpubUiQuote(
    val text: String,
    val time: String,
    val key: String,
    val page: Int,
    val noteText: String?,
    val webCorePath: String,
    val textStyle: EpubFontStyle,
    val highlightStyle: EpubUiColorStyle,
    val onShowClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onMoreClick: (isDropDownMenu: Boolean) -> Unit,
    val onActionSheetClicked: () -> Unit
)
