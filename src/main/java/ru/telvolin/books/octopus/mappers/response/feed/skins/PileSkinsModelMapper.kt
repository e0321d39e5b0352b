/*
 * Maps the network light and dark pile skins to Kmm, sending each through the single-skin mapper.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins

import ru.telvolin.books.octopus.entity.response.feed.skins.PileSkinsModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.PileSkinsModelNet

/**
 * A missing variant stays null.
 */
internal fun PileSkinsModelNet.toKmm(): PileSkinsModelKmm {
    return PileSkinsModelKmm(
        light = this.light?.toKmm(),
        dark = this.dark?.toKmm()
    )
}
