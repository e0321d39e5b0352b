/*
 * Carries everything one quote item needs: the creation string, page, text, color style, an
 * optional text style and note, and the callbacks for its actions.
 */
package ru.telvolin.books.ui.compose.ui.quotes

import androidx.compose.ui.text.TextStyle

data class QuoteData(
    val createData: String,
    val page: String,
    val quoteText: String,
    val colorStyle: ColorStyle,
    val textStyle: TextStyle?,
    val noteText: String?,
    val onViewState: QuoteMenuSeeInText,
    val onShareClicked: () -> Unit,
    val onDeleteClicked: () -> Unit,
    val onMoreClicked: (Boolean) -> Unit,
    val onActionSheetClicked: () -> Unit,
)
