/*
 * Carries suggestions as a plain list of strings in one response.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SuggestionsOutputModelKmm(
    val list: List<String>
)
