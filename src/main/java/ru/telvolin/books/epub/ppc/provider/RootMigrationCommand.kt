/*
 * Commands that each carry a whole list, either of bookmarks or of quotes. Because they are data
 * classes, equal lists give equal commands.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.quotes.QuoteFull

sealed class RootMigrationCommand {
    data class UpdateBookmarks(val list: List<EpubBookmark>) : RootMigrationCommand()
    data class UpdateQuotes(val list: List<QuoteFull>) : RootMigrationCommand()
}
