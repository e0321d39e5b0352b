/*
 * Singleton function object that maps a nullable SchoolBookCollectionModelNet onto a
 * SchoolBookCollectionModelKmm through toKmm, for use as a mapping function.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet

internal object GetSchoolCollectionBySubjectMapper : (SchoolBookCollectionModelNet?) -> SchoolBookCollectionModelKmm? {

    override fun invoke(net: SchoolBookCollectionModelNet?): SchoolBookCollectionModelKmm? {
        // A null argument short-circuits to a null result.
        return net?.toKmm()
    }
}
