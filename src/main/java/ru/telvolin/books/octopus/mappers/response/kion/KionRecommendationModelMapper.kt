/*
 * Converts one network recommendation into the shared model, returning null unless id, posterURL
 * and linkURL are all present, while a missing title becomes an empty string.
 */
package ru.telvolin.books.octopus.mappers.response.kion

import ru.telvolin.books.octopus.entity.response.kion.KionRecommendationModelKmm
import ru.telvolin.books.octopus.network.entity.response.kion.KionRecommendationModelNet

@Suppress("ComplexMethod")
fun KionRecommendationModelNet.toKmm(): KionRecommendationModelKmm? {
    if (this.id == null ||
        this.posterURL == null ||
        this.linkURL == null
    ) {
        return null
    }

    return KionRecommendationModelKmm(
        id = this.id!!,
        title = this.title ?: "",
        posterURL = this.posterURL!!,
        linkURL = this.linkURL!!,
    )
}
