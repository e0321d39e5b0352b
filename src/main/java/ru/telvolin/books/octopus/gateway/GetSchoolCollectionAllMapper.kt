/*
 * Singleton function object that maps a nullable SchoolBookCollectionModelNet to a
 * SchoolBookCollectionModelKmm using toKmm, as a reusable mapping function.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet

internal object GetSchoolCollectionAllMapper : (SchoolBookCollectionModelNet?) -> SchoolBookCollectionModelKmm? {

    override fun invoke(net: SchoolBookCollectionModelNet?): SchoolBookCollectionModelKmm? {
        // A null input returns null, and toKmm runs only on a non-null value.
        return net?.toKmm()
    }
}
