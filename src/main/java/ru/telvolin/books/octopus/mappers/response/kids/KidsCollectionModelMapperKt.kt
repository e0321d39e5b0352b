/*
 * Converts a network kids collection into its KMM model, and returns null unless the id, the name
 * and the emoji are all present.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.kids.KidsCollectionModelKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsCollectionModelNet

fun KidsCollectionModelNet.toKmm(): KidsCollectionModelKmm? {
    // The return null inside the inline let leaves toKmm itself.
    return this.id?.let { id ->
        KidsCollectionModelKmm(
            id = id,
            name = this.name ?: return null,
            emoji = this.emoji ?: return null,
        )
    }
}
