/*
 * Maps a network story skin to Kmm by passing its text and background colors through as they are.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins

import ru.telvolin.books.octopus.entity.response.feed.skins.StorySkinModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.StorySkinModelNet

internal fun StorySkinModelNet.toKmm(): StorySkinModelKmm {
    return StorySkinModelKmm(
        textColor = this.textColor,
        backgroundColor = this.backgroundColor
    )
}
