package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

/**
 * Данные для автора из БД в виде класса SQLDelight
 *
 * @property id идентификатор автора
 * @property name имя автора
 */
data class CurrentAuthorSqlEntity(
    val id: Int,
    val name: String
) {
    /**
     * SQLite integer columns come back as Long, so idAdapter converts them to Int.
     */
    class Adapter(val idAdapter: ColumnAdapter<Int, Long>)
}
