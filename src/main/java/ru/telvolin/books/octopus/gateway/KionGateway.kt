/*
 * Fetches video recommendations for a content id from KionClient and maps the response and its
 * nullable payload into BaseResponseKmm through toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.kion.KionRecommendationListModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.kion.toKmm
import ru.telvolin.books.octopus.network.remote.KionClient

class KionGateway(
    private val client: KionClient
) {

    /**
     * When callers omit count, it falls back to DEFAULT_KION_VIDEO_RECOMMENDATIONS, which is 5.
     */
    suspend fun getKionVideoRecommendations(
        contentId: Int,
        count: Int = DEFAULT_KION_VIDEO_RECOMMENDATIONS
    ): BaseResponseKmm<KionRecommendationListModelKmm> =
        client.getKionVideoRecommendations(contentId, count).toKmm { it?.toKmm() }
}
