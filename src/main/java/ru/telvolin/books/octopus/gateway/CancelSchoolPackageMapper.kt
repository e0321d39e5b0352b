/*
 * Singleton function object that turns a nullable SchoolBuyPackageModelNet into a
 * SchoolBuyPackageModelKmm through the toKmm extension.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolBuyPackageModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageModelNet

internal object CancelSchoolPackageMapper : (SchoolBuyPackageModelNet?) -> SchoolBuyPackageModelKmm? {

    override fun invoke(net: SchoolBuyPackageModelNet?): SchoolBuyPackageModelKmm? {
        // A null input returns null at once, and toKmm is never called.
        return net?.toKmm()
    }
}
