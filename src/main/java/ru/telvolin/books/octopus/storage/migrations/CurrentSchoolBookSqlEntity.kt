package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

/**
 * Данные для школьной книги из БД в виде класса SQLDelight
 *
 * @property key ключ для книги
 * @property id Идентификатор книги
 * @property title Название книги
 * @property isByPurchase Доступность по покупке книги
 * @property isBySubscription Доступность по подписке книги
 * @property hasPreview Наличие превью у книги
 */
data class CurrentSchoolBookSqlEntity(
    val key: String,
    val id: Int,
    val title: String,
    val isByPurchase: Boolean,
    val isBySubscription: Boolean,
    val hasPreview: Boolean
) {
    /**
     * Only id gets an adapter here, for its Long-to-Int conversion. The key, title and three
     * Boolean columns are passed without one.
     */
    class Adapter(val idAdapter: ColumnAdapter<Int, Long>)
}
