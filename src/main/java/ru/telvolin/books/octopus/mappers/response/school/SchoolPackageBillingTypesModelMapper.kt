/*
 * Maps package billing types from the network model to the Kmm model. The list mapper uses the
 * item mapper below and silently drops every item that mapper rejects.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolBillingTypeItemModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageBillingTypesModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBillingTypeItemModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageBillingTypesModelNet

internal fun SchoolPackageBillingTypesModelNet.toKmm(): SchoolPackageBillingTypesModelKmm {
    return SchoolPackageBillingTypesModelKmm(
        billingTypes = billingTypes.mapNotNull { it.toKmm() }
    )
}

/**
 * An item needs both id and name, or it yields null. contentId is passed through as is, with no
 * check or fallback.
 */
internal fun SchoolBillingTypeItemModelNet.toKmm(): SchoolBillingTypeItemModelKmm? {
    return SchoolBillingTypeItemModelKmm(
        contentId = contentId,
        id = id ?: return null,
        name = name ?: return null
    )
}
