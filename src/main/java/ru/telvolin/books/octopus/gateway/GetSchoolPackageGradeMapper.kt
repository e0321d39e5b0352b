/*
 * Singleton function object that turns a nullable SchoolPackageGradesModelNet into a
 * SchoolPackageGradesModelKmm via the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolPackageGradesModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageGradesModelNet

internal object GetSchoolPackageGradeMapper : (SchoolPackageGradesModelNet?) -> SchoolPackageGradesModelKmm? {

    override fun invoke(net: SchoolPackageGradesModelNet?): SchoolPackageGradesModelKmm? {
        // The safe call returns null for a null input without reaching toKmm.
        return net?.toKmm()
    }
}
