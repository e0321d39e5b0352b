package ru.telvolin.books.entity.pojo.parallel.reading

/**
 * UNKNOWN covers any failure that is neither SCAN nor FIND_TEXT.
 */
enum class ParallelReadingErrorType {

    /**
     * Ошибка распознавания текста
     */
    SCAN,

    /**
     * Ошибка поиска текста в книге
     */
    FIND_TEXT,

    /**
     * Неизвестная ошибка
     */
    UNKNOWN
}
