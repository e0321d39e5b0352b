/*
 * Singleton function object that converts a nullable SchoolBookModelNet into a SchoolBookModelKmm
 * by delegating to toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBookModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookModelNet

internal object GetSchoolBookMapper : (SchoolBookModelNet?) -> SchoolBookModelKmm? {

    override fun invoke(net: SchoolBookModelNet?): SchoolBookModelKmm? {
        // A null input short-circuits to null here.
        return net?.toKmm()
    }
}
