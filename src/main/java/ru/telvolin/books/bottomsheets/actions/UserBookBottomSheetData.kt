/*
 * Holds the data for a user book's action sheet. The book itself stays private and only its title
 * is exposed, as UiText, along with rename and remove callbacks.
 */
package ru.telvolin.books.bottomsheets.actions

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

data class UserBookBottomSheetData(
    private val book: UserBook,
    val onRename: () -> Unit,
    val onRemove: () -> Unit
) : TitleProvider {
    override val title: UiText
        get() = book.title.toUiText()
}
