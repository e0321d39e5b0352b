/*
 * Loads and saves data for a book card screen through gateways on the Octopus client: card
 * details, card buttons, content ratings, series, similar books and KION recommendations. All
 * seven methods run their gateway call inside octopusErrorToThrowable with the shared
 * RemoteLogger. Every method except setBookRating passes the response through responseInfoNotNull
 * and then maps its payload with mapData into app models. Several mappers share the name
 * toAppData, so the aliased imports select which one applies to each response type. The class
 * holds no state of its own, so its methods can be called in any order.
 */
package ru.telvolin.books.interactors.multicard

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.ContentRating
import ru.telvolin.books.entity.pojo.book.SavedContentRating
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.entity.pojo.kion.KionRecommendationsListModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.interactors.exceptions.BackendException
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toApp
import ru.telvolin.books.interactors.mapper.toAppData as toSequenceAppData
import ru.telvolin.books.interactors.mapper.toKmm
import ru.telvolin.books.interactors.mapper.search.toAppData as toSearchOutputAppData
import ru.telvolin.books.interactors.mapper.search.toAppData as toSearchNamedAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.request.contentrating.ContentRatingInputModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData as toBaseBookAppData

class MultiCardInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {

    /**
     * Получение информации о деталях карточки
     */
    suspend fun getMultiCard(contentId: Int): ServerData<MultiCardFullModel> =
        octopusErrorToThrowable(logger) {
            // Mapping runs before the emptiness check, so the check sees the mapped app model.
            octopus.cardsGateway.getMultiCard(contentId).responseInfoNotNull(logger)
                .mapData { it.toAppData() }
                .also {
                    // A card with no items is treated as a backend failure rather than returned
                    // empty; otherwise also hands back the same ServerData unchanged.
                    if (it.data.items.isEmpty()) throw BackendException()
                }
        }

    /**
     * Получение кнопок для карточки
     */
    suspend fun getMultiButtons(contentIds: List<Int>): ServerData<MultiCardButtonsListModel> =
        octopusErrorToThrowable(logger) {
            // All ids go to the gateway in a single call.
            octopus.multiButtonsGateway.getMulticardButtons(contentIds)
                .responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }

    // КОНТЕНТНЫЕ РЕЙТИНГИ
    suspend fun setBookRating(contentRatings: List<SavedContentRating>): Boolean =
        octopusErrorToThrowable(logger) {
            // Success is judged only by the error field of the response; any payload is ignored,
            // and the responseInfoNotNull step is not applied here.
            octopus.contentRatingGateway.setBookRating(contentRatings.map { it.toKmm() })
                .error == null
        }

    /**
     * Each rating item is mapped on its own, so an empty id list yields an empty mapped list.
     */
    suspend fun getBookRating(contentIds: List<Int>): ServerData<List<ContentRating>> =
        octopusErrorToThrowable(logger) {
            octopus.contentRatingGateway.getBookRating(ContentRatingInputModelKmm(contentIds))
                .responseInfoNotNull(logger)
                .mapData { it.map { item -> item.toAppData() } }
        }

    // СЕРИИ
    suspend fun getSeriesPaginated(
        id: Int, count: Int, page: Int, isFilter: Boolean,
    ): ServerData<SearchOutputModel<SequenceContentModel>> =
        octopusErrorToThrowable(logger) {
            // Arguments are passed by position, so their order must match the gateway's parameter
            // order.
            octopus.cardsGateway.getSequenceContentPaginated(
                id,
                count,
                page,
                isFilter
            ).responseInfoNotNull(logger)
                .mapData { it.toSearchOutputAppData { it2 -> it2.toSequenceAppData() } }
        }

    // ПОХОЖИЕ
    suspend fun getSimilarContent(
        id: Int, count: Int, page: Int, isFilter: Boolean,
    ): ServerData<SearchNamedOutputModel<BaseBookItemCollection>> =
        octopusErrorToThrowable(logger) {
            // Uses the named-output mapper, and each item is converted with the book collection
            // mapper rather than the sequence mapper.
            octopus.cardsGateway.getSimilarContent(
                id,
                count,
                page,
                isFilter
            ).responseInfoNotNull(logger)
                .mapData { it.toSearchNamedAppData { it2 -> it2.toBaseBookAppData() } }
        }

    // КИОН РЕКОМЕНДАЦИИ
    /**
     * Получение рекомендаций KION для карточки
     */
    suspend fun getKionRecommendation(id: Int): ServerData<KionRecommendationsListModel> =
        octopusErrorToThrowable(logger) {
            // The response is converted with toApp instead of a toAppData mapper.
            octopus.kionGateway.getKionVideoRecommendations(
                id
            ).responseInfoNotNull(logger)
                .mapData { it.toApp() }
        }
}
