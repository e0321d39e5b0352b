/*
 * Models the delete dialog as either hidden, or visible with the UserBook to delete.
 */
package ru.telvolin.books.favorites.screens.list.own

import ru.telvolin.books.entity.pojo.book.UserBook

sealed class OwnDeleteDialogState {
    object HIDEN : OwnDeleteDialogState()

    class VISIBLE(val book: UserBook) : OwnDeleteDialogState() {
        /**
         * Equality and hash depend only on book, so two VISIBLE states holding equal books compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VISIBLE) return false
            return book == other.book
        }

        override fun hashCode(): Int = book.hashCode()

        override fun toString(): String = "VISIBLE(book=$book)"
    }
}
