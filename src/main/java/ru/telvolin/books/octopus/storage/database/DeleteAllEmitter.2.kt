/*
 * Hands the callback four table names in a fixed order, one call per name, and leaves the action
 * to the callback.
 */
package ru.telvolin.books.octopus.storage.database

internal object DeleteAllEmitter : Function1<(String) -> Unit, Unit> {
    override fun invoke(emit: (String) -> Unit) {
        emit("epubBooksAndAuthorsCrossRefSqlEntity")
        emit("epubQuoteAuthorsSqlEntity")
        emit("epubQuoteBooksSqlEntity")
        emit("epubQuoteSqlEntity")
    }
}
