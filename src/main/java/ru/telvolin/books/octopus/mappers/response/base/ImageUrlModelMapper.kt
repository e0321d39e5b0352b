/*
 * Converts image URL sets between the network, shared and storage models. Missing network sizes
 * become empty strings. The storage conversions copy the five sizes field for field in both
 * directions.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity

internal fun ImageUrlModelNet.toKmm(): ImageUrlModelKmm {
    return ImageUrlModelKmm(
        extraSmall = this.extraSmall.orEmpty(),
        small = this.small.orEmpty(),
        middle = this.middle.orEmpty(),
        large = this.large.orEmpty(),
        extraLarge = this.extraLarge.orEmpty()
    )
}

/**
 * Inverse of toEntity below, so a shared model written to storage and read back keeps all five
 * sizes unchanged.
 */
internal fun ImageUrlModelEntity.toKmm(): ImageUrlModelKmm {
    return ImageUrlModelKmm(
        extraSmall = this.extraSmall,
        small = this.small,
        middle = this.middle,
        large = this.large,
        extraLarge = this.extraLarge
    )
}

internal fun ImageUrlModelKmm.toEntity(): ImageUrlModelEntity {
    return ImageUrlModelEntity(
        extraSmall = this.extraSmall,
        small = this.small,
        middle = this.middle,
        large = this.large,
        extraLarge = this.extraLarge
    )
}
