/*
 * Stateless function object that turns a nullable network school catalog subject model into its
 * Kmm counterpart.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogSubjectModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet

internal object SchoolPackageBooksToKmm :
    Function1<SchoolCatalogSubjectModelNet?, SchoolCatalogSubjectModelKmm?> {

    /**
     * A null input gives null back; any other input is converted by the imported toKmm extension.
     */
    override fun invoke(model: SchoolCatalogSubjectModelNet?): SchoolCatalogSubjectModelKmm? =
        model?.toKmm()
}
