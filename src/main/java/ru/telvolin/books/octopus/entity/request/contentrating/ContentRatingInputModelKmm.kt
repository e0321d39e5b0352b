package ru.telvolin.books.octopus.entity.request.contentrating

/**
 * Входные данные для запроса рейтингов
 *
 * @property bookIds идентификаторы книг, для которых запрашиваются данные рейтингов
 */
data class ContentRatingInputModelKmm(val bookIds: List<Int>)
