/*
 * Pairs light and dark colour schemes, either of which may be absent.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins

data class PileSkinsModelKmm(
    val light: PileSkinModelKmm?,
    val dark: PileSkinModelKmm?
)
