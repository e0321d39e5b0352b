/*
 * Calls the given callback once, passing it a single table name.
 */
package ru.telvolin.books.octopus.storage.database

internal object DeleteQuoteBookEmitter : Function1<(String) -> Unit, Unit> {
    override fun invoke(emit: (String) -> Unit) {
        emit("epubQuoteBooksSqlEntity")
    }
}
