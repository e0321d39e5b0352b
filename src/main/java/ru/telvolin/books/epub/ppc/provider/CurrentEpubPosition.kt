/*
 * Pairs a tag position with a root position; the root stays private but still counts in equals,
 * hashCode and copy.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition

data class CurrentEpubPosition(
    val tagPosition: EpubTagPosition,
    private val rootPosition: EpubRootPosition
)
