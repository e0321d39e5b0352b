/*
 * Wraps one required URL string in an immutable value that compares equal by content.
 */
package ru.telvolin.books.octopus.entity.response.cookie

data class CookieLinkKmm(
    val url: String
)
