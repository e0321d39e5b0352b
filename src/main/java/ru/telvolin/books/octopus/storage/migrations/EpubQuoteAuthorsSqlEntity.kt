/*
 * Holds one quote author row: an Int id, stored as a Long through the adapter, and a name.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

data class EpubQuoteAuthorsSqlEntity(
    val id: Int,
    val name: String,
) {
    class Adapter(
        val idAdapter: ColumnAdapter<Int, Long>,
    )
}
