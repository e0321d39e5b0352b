/*
 * Declares callbacks for sorting, renaming a UserBook (with a Boolean result), deleting one, and
 * hiding the rename and delete dialogs.
 */
package ru.telvolin.books.favorites.screens.list.own

import ru.telvolin.books.entity.pojo.book.UserBook

interface OwnApi {
    fun onSortClick()
    fun onRenameClick(title: String, book: UserBook): Boolean
    fun hideRenameDialog()
    fun deleteOwnBook(userBook: UserBook)
    fun hideDeleteDialog()
}
