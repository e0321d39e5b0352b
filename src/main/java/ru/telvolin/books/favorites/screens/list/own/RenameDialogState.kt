/*
 * Two states for a dialog: hidden, or visible holding the UserBook it concerns.
 */
package ru.telvolin.books.favorites.screens.list.own

import ru.telvolin.books.entity.pojo.book.UserBook

sealed class RenameDialogState {
    object HIDDEN : RenameDialogState()
    data class VISIBLE(val userBook: UserBook) : RenameDialogState()
}
