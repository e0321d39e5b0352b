/*
 * Wraps the school suggestion query string, unchanged, in its network request, and no other field
 * is sent.
 */
package ru.telvolin.books.octopus.mappers.request.school

import ru.telvolin.books.octopus.entity.request.school.SchoolSuggestionsInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.school.SchoolSuggestionsInputModelNet

fun SchoolSuggestionsInputModelKmm.toNet(): SchoolSuggestionsInputModelNet {
    return SchoolSuggestionsInputModelNet(
        query = this.query
    )
}
