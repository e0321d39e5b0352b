/*
 * Decodes a response with status flags, text messages and an optional package item.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as null; the package key maps to buyPackage.
 */
@Serializable
class SchoolBuyPackageModelNet(
    val isWalletRegistrationRequired: Boolean? = null,
    val exception: String? = null,
    val isSuccess: Boolean? = null,
    val message: String? = null,
    @SerialName("package")
    val buyPackage: SchoolBuyPackageItemModelNet? = null,
)
