/*
 * Immutable value carrying only an alias string, with equality and copy from data class.
 */
package ru.telvolin.books.octopus.entity.response.profile

data class SaveProfileModelKmm(
    val alias: String,
)
