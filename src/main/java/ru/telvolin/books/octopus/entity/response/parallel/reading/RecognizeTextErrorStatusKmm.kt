package ru.telvolin.books.octopus.entity.response.parallel.reading

/**
 * Статусы ошибок, возникающих при распознавании.
 */
enum class RecognizeTextErrorStatusKmm {
    /**
     * Ошибка сканирования текста.
     */
    SCAN_ERROR
}
