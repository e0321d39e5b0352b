/*
 * Singleton function object that turns a nullable SchoolCatalogSubjectModelNet into a
 * SchoolCatalogSubjectModelKmm by calling the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogSubjectModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet

internal object GetSchoolCatalogSubjectMapper : (SchoolCatalogSubjectModelNet?) -> SchoolCatalogSubjectModelKmm? {

    override fun invoke(net: SchoolCatalogSubjectModelNet?): SchoolCatalogSubjectModelKmm? {
        // When net is null the result is null, and toKmm is not invoked.
        return net?.toKmm()
    }
}
