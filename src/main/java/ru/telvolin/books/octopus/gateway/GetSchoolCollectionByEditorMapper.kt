/*
 * Singleton function object that converts a nullable SchoolBookCollectionModelNet into a
 * SchoolBookCollectionModelKmm through the shared toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet

internal object GetSchoolCollectionByEditorMapper : (SchoolBookCollectionModelNet?) -> SchoolBookCollectionModelKmm? {

    override fun invoke(net: SchoolBookCollectionModelNet?): SchoolBookCollectionModelKmm? {
        // If net is null, null is returned and no conversion happens.
        return net?.toKmm()
    }
}
