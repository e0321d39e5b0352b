package ru.telvolin.books.octopus.entity.response.cards

/**
 * Многокарта
 */
class MultiCardKmm(
    /**
     * Признак 18+ контента
     */
    val isAdult: Boolean = false,
    /**
     * Контентные данные
     */
    val items: List<MultiCardContentKmm> = emptyList(),
)
