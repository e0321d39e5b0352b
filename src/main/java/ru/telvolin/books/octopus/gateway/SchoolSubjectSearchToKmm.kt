/*
 * Stateless function object that turns a nullable network school subject search result into its
 * Kmm counterpart.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolSearchSubjectOutputModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchSubjectOutputModelNet

internal object SchoolSubjectSearchToKmm :
    Function1<SchoolSearchSubjectOutputModelNet?, SchoolSearchSubjectOutputModelKmm?> {

    /**
     * A null input short-circuits to null; any other input is converted by the imported toKmm
     * extension.
     */
    override fun invoke(model: SchoolSearchSubjectOutputModelNet?): SchoolSearchSubjectOutputModelKmm? =
        model?.toKmm()
}
