/*
 * Calls the given callback exactly once, passing one table name to it.
 */
package ru.telvolin.books.octopus.storage.database

internal object DeleteCrossRefsByBookIdEmitter : Function1<(String) -> Unit, Unit> {
    override fun invoke(emit: (String) -> Unit) {
        emit("epubBooksAndAuthorsCrossRefSqlEntity")
    }
}
