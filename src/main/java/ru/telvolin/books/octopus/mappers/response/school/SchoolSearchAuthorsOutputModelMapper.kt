/*
 * Maps author search output from network to Kmm. It keeps only the authors whose own conversion
 * returns non-null, so the list may be shorter than the response.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolSearchAuthorsOutputModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchAuthorsOutputModelNet

internal fun SchoolSearchAuthorsOutputModelNet.toKmm(): SchoolSearchAuthorsOutputModelKmm {
    return SchoolSearchAuthorsOutputModelKmm(
        authors = authors.mapNotNull { it.toKmm() }
    )
}
