/*
 * Converts network pile image URLs into the shared model, turning each of the three sizes into an
 * empty string when it is missing.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.network.entity.response.base.PileImageUrlModelNet

internal fun PileImageUrlModelNet.toKmm(): PileImageUrlModelKmm {
    return PileImageUrlModelKmm(
        middle = this.middle.orEmpty(),
        large = this.large.orEmpty(),
        extraLarge = this.extraLarge.orEmpty()
    )
}
