package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

// данные таблицы связей книг и их авторов
data class EpubBooksAndAuthorsCrossRefSqlEntity(
    val contentId: Int,
    val authorId: Int
) {
    // адаптеры столбцов для таблицы связей книг и их авторов
    class Adapter(
        val contentIdAdapter: ColumnAdapter<Int, Long>,
        val authorIdAdapter: ColumnAdapter<Int, Long>,
    )
}
