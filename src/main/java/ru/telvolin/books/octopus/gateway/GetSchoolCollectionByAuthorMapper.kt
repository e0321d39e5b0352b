/*
 * Singleton function object that converts a nullable SchoolBookCollectionModelNet into a
 * SchoolBookCollectionModelKmm through the shared toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet

internal object GetSchoolCollectionByAuthorMapper : (SchoolBookCollectionModelNet?) -> SchoolBookCollectionModelKmm? {

    override fun invoke(net: SchoolBookCollectionModelNet?): SchoolBookCollectionModelKmm? {
        // The safe call makes null input yield null without calling toKmm.
        return net?.toKmm()
    }
}
