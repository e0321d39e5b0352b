package ru.telvolin.books.octopus.entity.response.parallel.reading

/**
 * Nothing requires exactly one of words or errorStatus to be set.
 */
data class RecognizeTextModelKmm(
    /**
     * Данные о распознанных словах. Могут быть `null`.
     */
    val words: List<WordModelKmm>?,
    /**
     * Статус [ошибки][RecognizeTextErrorStatusKmm] распознавания. Может иметь `null` значение.
     */
    val errorStatus: RecognizeTextErrorStatusKmm?,
)
