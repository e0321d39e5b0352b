package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.Serializable

// Базовая фильтрация результатов поиска
@Serializable
data class SearchBaseFilterInputModelNet(
        // id жанра
        val genreIds: List<Int>? = null,
        // id издательства
        val publisherIds: List<Int>? = null,
        // id бейджей
        val badgeIds: List<Int>? = null,
        // id каталогов
        val catalogIds: List<Int>? = null,
        // id языков произведения
        val languageIds: List<Int>? = null,
        // Год выпуска от
        val startYear: Int? = null,
        // Год выпуска до
        val finishYear: Int? = null,
        // Количество выдаваемых результатов
        val count: Int? = null,
        // Текущая страница
        val page: Int? = null,
        // Строка запроса или фильтр
        val query: String? = null
)
