/*
 * Converts a network kids multi-book response into a card model. Each item becomes a content entry
 * whose text book, audio book and comics slots are converted independently.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardContentKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsMultiBookItemModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.KidsMultiBookModelNet

internal fun KidsMultiBookModelNet.toKmm(): KidsMultiCardKmm? {
    // A missing items list yields a null card, while an empty list still yields a card with no
    // items.
    return this.items?.map { item -> item.toKmm() }?.let { cardItems ->
        KidsMultiCardKmm(
            items = cardItems
        )
    }
}

internal fun KidsMultiBookItemModelNet.toKmm(): KidsMultiCardContentKmm {
    return KidsMultiCardContentKmm(
        textBook = this.textBook?.toKmm(),
        audioBook = this.audioBook?.toKmm(),
        comics = this.comics?.toKmm()
    )
}
