/*
 * Singleton function object that converts a nullable SchoolSearchAuthorsOutputModelNet into a
 * SchoolSearchAuthorsOutputModelKmm through the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolSearchAuthorsOutputModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchAuthorsOutputModelNet

internal object SchoolAuthorSearchMapper : (SchoolSearchAuthorsOutputModelNet?) -> SchoolSearchAuthorsOutputModelKmm? {

    override fun invoke(net: SchoolSearchAuthorsOutputModelNet?): SchoolSearchAuthorsOutputModelKmm? {
        // A null argument short-circuits to null, so toKmm sees only non-null values.
        return net?.toKmm()
    }
}
