/*
 * Converts a network catalog subject into its Kmm model. It returns null when the total book count
 * is absent or the subject is absent or maps to null. Books that convert to null are dropped, and
 * grade may stay null.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogSubjectModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet

internal fun SchoolCatalogSubjectModelNet.toKmm(): SchoolCatalogSubjectModelKmm? {
    return SchoolCatalogSubjectModelKmm(
        totalBooksCount = totalBooksCount?: return null,
        subject = subject?.toKmm()?: return null,
        books = books.mapNotNull { it.toKmm() },
        grade = grade?.toKmm()
    )
}
