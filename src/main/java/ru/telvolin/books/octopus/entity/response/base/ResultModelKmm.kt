/*
 * Data class wrapping a single boolean result flag.
 */
package ru.telvolin.books.octopus.entity.response.base

data class ResultModelKmm(
    val result: Boolean
)
