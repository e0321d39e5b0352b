/*
 * Converts the whole kids feed. A missing theme becomes 0, and a missing item list becomes empty.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.kids.KidsFeedModelKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsFeedItemModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.KidsFeedModelNet

/**
 * Items use map, not mapNotNull, so every network item keeps its place in the list.
 */
fun KidsFeedModelNet.toKmm(): KidsFeedModelKmm {
    return KidsFeedModelKmm(
        theme = this.theme ?: 0,
        items = this.items?.map(KidsFeedItemModelNet::toKmm).orEmpty(),
    )
}
