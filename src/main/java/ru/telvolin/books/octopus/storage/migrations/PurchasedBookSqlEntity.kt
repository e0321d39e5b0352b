/*
 * Holds the id of a purchased book, converted by Adapter from its stored Long.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

public data class PurchasedBookSqlEntity(
    val id: Int,
) {
    public class Adapter(public val idAdapter: ColumnAdapter<Int, Long>)
}
