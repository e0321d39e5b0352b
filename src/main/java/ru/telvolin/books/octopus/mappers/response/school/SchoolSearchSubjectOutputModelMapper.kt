/*
 * Maps subject search output from network to Kmm. Subjects whose conversion returns null are left
 * out, so the list may be shorter than the response.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolSearchSubjectOutputModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchSubjectOutputModelNet

internal fun SchoolSearchSubjectOutputModelNet.toKmm(): SchoolSearchSubjectOutputModelKmm {
    return SchoolSearchSubjectOutputModelKmm(
        subjects = subjects.mapNotNull { it.toKmm() }
    )
}
