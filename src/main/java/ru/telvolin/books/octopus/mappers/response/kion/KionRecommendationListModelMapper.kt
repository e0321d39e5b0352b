/*
 * Converts a network recommendation list into its shared-model form, keeping only entries whose
 * own conversion succeeds.
 */
package ru.telvolin.books.octopus.mappers.response.kion

import ru.telvolin.books.octopus.entity.response.kion.KionRecommendationListModelKmm
import ru.telvolin.books.octopus.entity.response.kion.KionRecommendationModelKmm
import ru.telvolin.books.octopus.network.entity.response.kion.KionRecommendationListModelNet

@Suppress("ComplexMethod")
fun KionRecommendationListModelNet.toKmm(): KionRecommendationListModelKmm? {
    if (items == null) {
        return null
    }

    val kionRecommendationModelKmmList = mutableListOf<KionRecommendationModelKmm>()

    // Entries lacking an id, poster URL or link URL convert to null and are skipped, so three
    // entries where two lack posterURL leave one.
    items!!.forEach { kionRecommendationModelNet ->
        kionRecommendationModelNet.toKmm()?.let {
            kionRecommendationModelKmmList += it
        }
    }

    // A present but empty list, or one whose entries all fail, also yields null rather than an
    // empty list.
    if (kionRecommendationModelKmmList.isEmpty()) {
        return null
    }

    return KionRecommendationListModelKmm(
        description = description ?: "",
        items = kionRecommendationModelKmmList
    )
}
