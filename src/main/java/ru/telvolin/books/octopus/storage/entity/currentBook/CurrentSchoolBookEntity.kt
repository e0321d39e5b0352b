package ru.telvolin.books.octopus.storage.entity.currentBook

/**
 * Данные учебника пользователя.
 *
 * @param key      Уникальный идентификатор книги.
 * @param id       Идентификатор книги.
 * @param title    Название учебника
 */
data class CurrentSchoolBookEntity(
    val key: String,
    val id: Int,
    val title: String,
    val isByPurchase: Boolean = false,
    val isBySubscription: Boolean = false,
    val hasPreview: Boolean = false
)
