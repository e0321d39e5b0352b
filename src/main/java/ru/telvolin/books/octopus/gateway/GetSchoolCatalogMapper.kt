/*
 * Singleton function object that converts a nullable SchoolCatalogModelNet into a
 * SchoolCatalogModelKmm with the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogModelNet

internal object GetSchoolCatalogMapper : (SchoolCatalogModelNet?) -> SchoolCatalogModelKmm? {

    override fun invoke(net: SchoolCatalogModelNet?): SchoolCatalogModelKmm? {
        // A null input returns null, and toKmm is skipped.
        return net?.toKmm()
    }
}
