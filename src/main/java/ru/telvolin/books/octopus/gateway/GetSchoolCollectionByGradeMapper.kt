/*
 * Singleton function object that turns a nullable SchoolBookCollectionModelNet into a
 * SchoolBookCollectionModelKmm by delegating to the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet

internal object GetSchoolCollectionByGradeMapper : (SchoolBookCollectionModelNet?) -> SchoolBookCollectionModelKmm? {

    override fun invoke(net: SchoolBookCollectionModelNet?): SchoolBookCollectionModelKmm? {
        // Null input passes straight through as null; toKmm is skipped.
        return net?.toKmm()
    }
}
