/*
 * Image addresses in five sizes, each blank by default and compared by value.
 */
package ru.telvolin.books.octopus.entity.response.base

data class ImageUrlModelKmm(
    val extraSmall: String = "",
    val small: String = "",
    val middle: String = "",
    val large: String = "",
    val extraLarge: String = ""
)
