/*
 * Singleton function object that converts a nullable SchoolMetadataModelNet into a
 * SchoolMetadataModelKmm by delegating to toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolMetadataModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolMetadataModelNet

internal object GetSchoolBookPositionMapper : (SchoolMetadataModelNet?) -> SchoolMetadataModelKmm? {

    override fun invoke(net: SchoolMetadataModelNet?): SchoolMetadataModelKmm? {
        // The safe call returns null for a null input without reaching toKmm.
        return net?.toKmm()
    }
}
