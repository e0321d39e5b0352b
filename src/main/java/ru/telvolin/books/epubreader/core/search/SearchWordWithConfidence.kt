/*
 * Pairs a search word with a floating-point confidence value.
 */
package ru.telvolin.books.epubreader.core.search

data class SearchWordWithConfidence(
    val text: String,
    val confidence: Float,
)
