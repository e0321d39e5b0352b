package ru.telvolin.books.octopus.entity.response.bookrating

/**
 * Информация об оценке книги
 */
data class ContentRatingModelKmm(
    /**
     * id книги
     */
    val contentId: Int,
    /**
     * оценка книги
     */
    val rating: Int,
)
