/*
 * Singleton function object that converts a nullable list of SchoolClientPackageModelNet element
 * by element into a list of SchoolClientPackageModelKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolClientPackageModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolClientPackageModelNet

internal object GetSchoolClientPackagesMapper : (List<SchoolClientPackageModelNet>?) -> List<SchoolClientPackageModelKmm>? {

    override fun invoke(list: List<SchoolClientPackageModelNet>?): List<SchoolClientPackageModelKmm>? {
        // A null list yields null and an empty list yields an empty list; any element whose toKmm
        // result is null is dropped, so the output can be shorter.
        return list?.mapNotNull {
            it.toKmm()
        }
    }
}
