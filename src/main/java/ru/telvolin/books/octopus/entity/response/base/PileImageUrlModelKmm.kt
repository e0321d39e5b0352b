/*
 * Image addresses in three larger sizes, each blank by default.
 */
package ru.telvolin.books.octopus.entity.response.base

data class PileImageUrlModelKmm(
    val middle: String = "",
    val large: String = "",
    val extraLarge: String = ""
)
