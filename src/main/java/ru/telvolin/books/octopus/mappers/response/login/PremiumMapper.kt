/*
 * Maps premium info from the network response and from the stored entity into the shared model,
 * and from the shared model back into an entity.
 */
package ru.telvolin.books.octopus.mappers.response.login

import ru.telvolin.books.octopus.entity.response.login.PremiumKmm
import ru.telvolin.books.octopus.network.entity.response.login.PremiumNet
import ru.telvolin.books.octopus.storage.entity.auth.PremiumEntity

fun PremiumNet.toKmm(): PremiumKmm {
    return PremiumKmm(
        type = type ?: "",
        link = link ?: "",
        isShowPremiumBanner = isShowPremiumBanner ?: false,
    )
}

/**
 * toEntity writes only link and the banner flag, so type read back from storage is always an empty
 * string.
 */
fun PremiumEntity.toKmm(): PremiumKmm {
    return PremiumKmm(
        type = "",
        link = link ?: "",
        isShowPremiumBanner = isShowPremiumBanner ?: false,
    )
}

fun PremiumKmm.toEntity(): PremiumEntity {
    return PremiumEntity(
        link = link,
        isShowPremiumBanner = isShowPremiumBanner,
    )
}
