/*
 * Singleton function object with the same catalog conversion: a nullable SchoolCatalogModelNet
 * becomes a SchoolCatalogModelKmm through toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogModelNet

internal object GetSchoolCatalogPerGradeMapper : (SchoolCatalogModelNet?) -> SchoolCatalogModelKmm? {

    override fun invoke(net: SchoolCatalogModelNet?): SchoolCatalogModelKmm? {
        // Null passes through as null, with no call to toKmm.
        return net?.toKmm()
    }
}
