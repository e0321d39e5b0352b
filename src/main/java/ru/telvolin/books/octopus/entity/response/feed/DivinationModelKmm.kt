/*
 * Holds a title, a description and an isNewYearTheme flag, with value-based data-class equality.
 */
package ru.telvolin.books.octopus.entity.response.feed

data class DivinationModelKmm(
    val title: String,
    val description: String,
    val isNewYearTheme: Boolean
)
