/*
 * Maps book search output from network to Kmm. Books whose conversion yields null are skipped, and
 * an empty response gives an empty list.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolSearchBooksOutputModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchBooksOutputModelNet

internal fun SchoolSearchBooksOutputModelNet.toKmm(): SchoolSearchBooksOutputModelKmm {
    return SchoolSearchBooksOutputModelKmm(
        books = books.mapNotNull { it.toKmm() }
    )
}
