/*
 * Copies a school search input into its network request field for field. The id filters, query and
 * paging values pass through unchanged, so null or empty lists stay as they are.
 */
package ru.telvolin.books.octopus.mappers.request.school

import ru.telvolin.books.octopus.entity.request.school.SchoolSearchInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.school.SchoolSearchInputModelNet

fun SchoolSearchInputModelKmm.toNet(): SchoolSearchInputModelNet {
    return SchoolSearchInputModelNet(
        authorIds = this.authorIds,
        editorIds = this.editorIds,
        subjectIds = this.subjectIds,
        gradeIds = this.gradeIds,
        publisherIds = this.publisherIds,
        sequenceIds = this.sequenceIds,
        query = this.query,
        count = this.count,
        page = this.page
    )
}
