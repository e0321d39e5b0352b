/*
 * Singleton function object that converts a nullable SchoolPackageModelNet into a
 * SchoolPackageModelKmm through toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolPackageModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageModelNet

internal object GetSchoolPackageMapper : (SchoolPackageModelNet?) -> SchoolPackageModelKmm? {

    override fun invoke(net: SchoolPackageModelNet?): SchoolPackageModelKmm? {
        // A null input yields null, and no conversion is attempted.
        return net?.toKmm()
    }
}
