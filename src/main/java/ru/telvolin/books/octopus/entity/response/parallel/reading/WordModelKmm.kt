package ru.telvolin.books.octopus.entity.response.parallel.reading

/**
 * Data class equality compares confidence exactly, so near-equal scores differ.
 */
data class WordModelKmm(
    //Распознанное слово.
    val text: String,
    //Оценка достоверности распознавания слова.
    val confidence: Float
)
