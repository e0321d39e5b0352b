/*
 * Converts a network pile skin into its Kmm counterpart, passing the id and both colors through
 * unchanged.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins

import ru.telvolin.books.octopus.entity.response.feed.skins.PileSkinModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.PileSkinModelNet

/**
 * No defaults are applied here.
 */
internal fun PileSkinModelNet.toKmm(): PileSkinModelKmm {
    return PileSkinModelKmm(
        id = id,
        textColor = this.textColor,
        backgroundColor = this.backgroundColor
    )
}
