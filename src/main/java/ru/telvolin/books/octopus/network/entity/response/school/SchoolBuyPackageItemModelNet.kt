/*
 * Serializable billing type, client and package ids; any absent field decodes as null.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolBuyPackageItemModelNet(
    val billingTypeId: Int? = null,
    val clientId: Int? = null,
    val packageId: Int? = null
)
