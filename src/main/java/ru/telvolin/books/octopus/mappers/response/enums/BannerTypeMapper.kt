/*
 * Converts banner types between the network and Kmm enums by matching constants of the same name
 * in both directions. Neither when has an else branch, so a new constant fails compilation until
 * it is mapped here.
 */
package ru.telvolin.books.octopus.mappers.response.enums

import ru.telvolin.books.octopus.entity.response.enums.BannerTypeKmm
import ru.telvolin.books.octopus.network.entity.response.enums.BannerTypeNet

internal fun BannerTypeNet.toKmm() = when (this) {
    BannerTypeNet.PREMIUM -> BannerTypeKmm.PREMIUM
    BannerTypeNet.SCHOOL -> BannerTypeKmm.SCHOOL
    BannerTypeNet.CONVERSION -> BannerTypeKmm.CONVERSION
}

internal fun BannerTypeKmm.toNet() = when (this) {
    BannerTypeKmm.PREMIUM -> BannerTypeNet.PREMIUM
    BannerTypeKmm.SCHOOL -> BannerTypeNet.SCHOOL
    BannerTypeKmm.CONVERSION -> BannerTypeNet.CONVERSION
}
