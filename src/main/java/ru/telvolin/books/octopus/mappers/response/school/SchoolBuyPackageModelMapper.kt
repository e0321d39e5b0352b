/*
 * Converts a school package purchase response. The nested item needs both a billing type id and a
 * package id, otherwise the item and the whole response map to null.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolBuyPackageItemModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBuyPackageModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageItemModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageModelNet

fun SchoolBuyPackageItemModelNet.toKmm(): SchoolBuyPackageItemModelKmm? {
    // A missing clientId defaults to 0 instead of rejecting the item, and billingTypeId is stored
    // under the name billingId.
    val billingTypeId: Int = this.billingTypeId ?: return null
    val clientId: Int = this.clientId ?: 0
    val packageId: Int = this.packageId ?: return null

    return SchoolBuyPackageItemModelKmm(
        billingId = billingTypeId,
        clientId = clientId,
        packageId = packageId
    )
}

fun SchoolBuyPackageModelNet.toKmm(): SchoolBuyPackageModelKmm? {
    // A missing or rejected buyPackage makes the whole result null; the remaining flags default to
    // false and the texts to empty strings.
    val kmm: SchoolBuyPackageItemModelKmm = this.buyPackage?.toKmm() ?: return null

    return SchoolBuyPackageModelKmm(
        isWalletRegistrationRequired = this.isWalletRegistrationRequired ?: false,
        exception = this.exception ?: "",
        isSuccess = this.isSuccess ?: false,
        message = this.message ?: "",
        buyPackage = kmm
    )
}
