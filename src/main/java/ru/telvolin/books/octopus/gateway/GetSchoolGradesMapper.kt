/*
 * Singleton function object that converts a nullable SchoolGradesModelNet into a
 * SchoolGradesModelKmm with the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolGradesModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolGradesModelNet

internal object GetSchoolGradesMapper : (SchoolGradesModelNet?) -> SchoolGradesModelKmm? {

    override fun invoke(net: SchoolGradesModelNet?): SchoolGradesModelKmm? {
        // A null input returns null, and toKmm is never called.
        return net?.toKmm()
    }
}
