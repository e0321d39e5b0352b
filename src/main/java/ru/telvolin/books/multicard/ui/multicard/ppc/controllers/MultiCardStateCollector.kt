/*
 * Builds the multicard screen's card list state by combining five controller state flows and
 * handing every result to MultiCardStateEmitter, which drops nulls. On each combined emission, a
 * successful request with items becomes per-card UI entities carrying wish, done, download,
 * rating, recommendation and carousel data. An error becomes an error state, and any other request
 * state becomes a placeholder. Along the way it reads the curtain API and pushes button and dialog
 * events to the controller. collectStates suspends for as long as the combined flow keeps running.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.core.manager.controllers.services.readstatus.containsDone
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.entity.extension.toUi
import ru.telvolin.books.multicard.entity.extension.tryFindCardById
import ru.telvolin.books.multicard.mappers.toUiCard
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi
import ru.telvolin.books.ui.compose.utils.toUiText

internal class MultiCardStateCollector(
    private val controller: MultiCardController,
) {
    suspend fun collectStates() {
        combine(
            controller.multiCardObserveProvider.state,
            controller.contentServiceObserveProvider.state,
            controller.adultObserveProvider.state,
            controller.multiCardAdditionalDataObserveProvider.state,
            controller.selectedContentIdObserveProvider.state,
        ) { multicard, contentService, adultEnable, additionalData, selectedContentId ->
            when (multicard) {
                is MultiCardRequestState.Success -> {
                    val multiCard = multicard.data
                    // A null multicard or a null items list yields null, which the emitter skips,
                    // so no new list state is sent for that emission.
                    multiCard ?: return@combine null
                    val cards = multiCard.items ?: return@combine null
                    // first() suspends until the curtain commands provider yields a value, and
                    // this happens on every combined emission.
                    val api = controller.curtainCommandsObserveProvider.state.first()
                    val selectedCard = cards.tryFindCardById(selectedContentId)
                    val multiCardButtonState = additionalData.multiCardButtonState
                    val multiButtonUi = controller.toUI(selectedCard, multiCardButtonState)
                    // The button UI is emitted before the adult check, so it is sent even when the
                    // list ends up as a placeholder.
                    controller.multiButtonAccessEventProducer.emit(multiButtonUi)
                    // contentUiState
                    if (adultEnable) {
                        controller.nextDialogAvailableEventProvider.emit(true)
                        // The result is true if any card has a non-empty multi badge list. Null
                        // badges map to null and never count, so cards [null, non-empty] give
                        // true. The same flag goes to every card.
                        val hasMultipleCards = cards
                            .map { it.access.badges?.multi?.isNotEmpty() }
                            .contains(true)
                        val cardUiEntities = cards.map { model ->
                            val inWish = contentService.wishList.containsWish(model.id)
                            val inCart = contentService.doneList.containsDone(model.id)
                            // Content already in storage counts as ADDED whatever downloadList
                            // says. Otherwise the map entry is used, or NONE when the id is
                            // absent.
                            val inDownloadList = when {
                                contentService.idsInStorage.contains(model.id) -> DownloadState.ADDED
                                else -> contentService.downloadList[model.id] ?: DownloadState.NONE
                            }
                            val readWithContent = additionalData.readWithContent
                            // Recommendation, rating and carousel data come from additionalData,
                            // which is shared by all cards. Only the rating callback is bound to
                            // each card's own id.
                            val kion = additionalData.kionRecommendation?.let { controller.toKionUi(it) }
                            val rateStatusUi = additionalData.rateList?.toUi()?.let {
                                RateStatusUi(
                                    rateStatusUiEntity = it,
                                    onSaveRating = { _, rating -> controller.saveContentRating(model.id, rating) }
                                )
                            }
                            // Without a readWithContent section, the card gets an empty
                            // Placeholder carousel rather than null.
                            val readWithContentUi = readWithContent?.run {
                                HorizontalCarouselUIEntity.Data(
                                    horizontalListUI = items.map {
                                        // Each carousel item's wish state is looked up in the same
                                        // wish list, and its click handlers capture the API, the
                                        // section and that item.
                                        it.toHorizontalCarouselUIEntity(
                                            wishState = contentService.wishList.containsWish(it.id),
                                            onWishClick = SimilarContentWishClick(
                                                api,
                                                readWithContent,
                                                it
                                            ),
                                            onItemClick = SimilarContentItemClick(
                                                api,
                                                readWithContent,
                                                it
                                            )
                                        )
                                    },
                                    title = name.toUiText(),
                                    count = totalCount,
                                    onAllClick = SimilarContentAllClick(
                                        actions = api,
                                        item = model,
                                        section = readWithContent
                                    )
                                )
                            } ?: HorizontalCarouselUIEntity.Placeholder(emptyList())

                            val cardPrice = additionalData.paymentInfo
                            model.toUiCard(
                                wishState = inWish,
                                doneState = inCart,
                                downloadState = inDownloadList,
                                isAccessBadgeExist = hasMultipleCards,
                                curtainMultiCardApi = api,
                                isCollectionWish = { contentService.containsCollectionWish(it) },
                                isContentWish = { contentService.containsWishItem(it) },
                                multiCardButtonState = multiButtonUi,
                                kionRecommendation = kion,
                                rateStatusUi = rateStatusUi,
                                readWithContent = readWithContentUi,
                                paymentInfoUiEntity = cardPrice
                            )
                        }
                        CardListUiState.Data(cardUiEntities)
                    } else CardListUiState.PlaceHolder
                }
                is MultiCardRequestState.Error -> {
                    // The request error is converted through toErrorType before it is wrapped in
                    // the error state.
                    val error = multicard.error.toErrorType()
                    CardListUiState.Error(error)
                }
                else -> CardListUiState.PlaceHolder
            }
        }.collect(
            MultiCardStateEmitter(controller)
        )
    }
}
