package ru.telvolin.books.octopus.entity.request.contentrating

/**
 * Входные данные для сохранения рейтинга
 *
 * @property bookId идентификатор книги
 * @property rating сохраняемое значение рейтинга
 * @property updatedTimeStump время обновления рейтинга
 */
data class SaveContentRatingModelKmm(
    val bookId: Int,
    val rating: Int,
    val updatedTimeStump: Long,
)
