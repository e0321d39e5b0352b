package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.entity.KionRecommendationState
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Comics model and button state are always required; payment, rating, recommendation and read-with
 * carousel may be null.
 */
data class FullCurtainComics(
    val comics: MultiCardModel.Comics,
    val paymentInfo: PaymentInfoUiEntity?,
    val multiCardButtonState: MultiCardButtonState,
    val rateInfo: RateStatusUi?,
    val kionRecommendation: KionRecommendationState?,
    val readWithContent: HorizontalCarouselUIEntity?,
)
