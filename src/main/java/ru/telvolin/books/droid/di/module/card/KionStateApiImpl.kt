/*
 * Implements KionStateApi by passing the recommendation request for a content id straight to
 * MultiCardRepository and returning its Response unchanged; the class holds only that repository.
 */
package ru.telvolin.books.droid.di.module.card

import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.kion.KionRecommendationsListModel
import ru.telvolin.books.multicard.di.api.KionStateApi
import ru.telvolin.books.response.Response

class KionStateApiImpl(
    private val multiCardsRepository: MultiCardRepository,
) : KionStateApi {
    override suspend fun getKionRecommendation(
        contentId: Int,
    ): Response<ServerData<KionRecommendationsListModel>> {
        return multiCardsRepository.getKionRecommendation(contentId)
    }
}
