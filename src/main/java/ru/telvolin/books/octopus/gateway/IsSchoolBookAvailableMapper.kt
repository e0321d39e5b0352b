/*
 * Singleton function object that converts a nullable SchoolBookAvailabilityModelNet into a
 * SchoolBookAvailabilityModelKmm with the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBookAvailabilityModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookAvailabilityModelNet

internal object IsSchoolBookAvailableMapper : (SchoolBookAvailabilityModelNet?) -> SchoolBookAvailabilityModelKmm? {

    override fun invoke(net: SchoolBookAvailabilityModelNet?): SchoolBookAvailabilityModelKmm? {
        // When net is null the result is null, and toKmm is not invoked.
        return net?.toKmm()
    }
}
