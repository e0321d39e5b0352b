/*
 * Holds a word's text together with a float confidence value.
 */
package ru.telvolin.books.entity.pojo.parallel.reading

data class ParallelReadingWord(
    val text: String,
    val confidence: Float
)
