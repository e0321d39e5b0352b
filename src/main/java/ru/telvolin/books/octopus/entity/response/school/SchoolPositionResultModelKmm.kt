/*
 * Pairs a Boolean result with an info message string; neither field may be null.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolPositionResultModelKmm(
    val infoMessage: String,
    val result: Boolean,
)
