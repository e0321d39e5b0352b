package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

/**
 * Данные для школьного автора из БД в виде класса SQLDelight
 *
 * @property id идентификатор автора
 * @property name имя автора
 * @property count количество книг автора
 */
data class CurrentSchoolAuthorSqlEntity(
    val id: Int,
    val name: String,
    val count: Int
) {
    /**
     * Both id and count are stored as Long, so a count of 12 is read back as 12L and adapted to
     * 12.
     */
    class Adapter(
        val idAdapter: ColumnAdapter<Int, Long>,
        val countAdapter: ColumnAdapter<Int, Long>
    )
}
