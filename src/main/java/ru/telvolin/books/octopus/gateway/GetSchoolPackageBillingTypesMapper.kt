/*
 * Singleton function object that converts a nullable SchoolPackageBillingTypesModelNet into a
 * SchoolPackageBillingTypesModelKmm by delegating to toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.school.SchoolPackageBillingTypesModelKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageBillingTypesModelNet

internal object GetSchoolPackageBillingTypesMapper : (SchoolPackageBillingTypesModelNet?) -> SchoolPackageBillingTypesModelKmm? {

    override fun invoke(net: SchoolPackageBillingTypesModelNet?): SchoolPackageBillingTypesModelKmm? {
        // Null stays null here, because the conversion runs only on a present value.
        return net?.toKmm()
    }
}
