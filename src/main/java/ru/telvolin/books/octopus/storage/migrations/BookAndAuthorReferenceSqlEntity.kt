package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

// Сиквеловый класс записи
data class BookAndAuthorReferenceSqlEntity(
        val contentId: Int,
        val authorId: Int
) {

        // Сиквеловый класс адаптера
        class Adapter(
                val contentIdAdapter: ColumnAdapter<Int, Long>,
                val authorIdAdapter: ColumnAdapter<Int, Long>
        )
}
