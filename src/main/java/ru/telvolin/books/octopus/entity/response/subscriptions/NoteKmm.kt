/*
 * Couples a note's text with its icon; both are required and non-null.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class NoteKmm(
    val text: String,
    val icon: IconKmm
)
