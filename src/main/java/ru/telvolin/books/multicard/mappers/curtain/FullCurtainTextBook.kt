package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.entity.KionRecommendationState
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Text book card data; besides payment and rate, it carries a KionRecommendationState and a
 * read-with carousel, each of which may be null.
 */
data class FullCurtainTextBook(
    val textBook: MultiCardModel.TextBook,
    val multiCardButtonState: MultiCardButtonState,
    val paymentInfo: PaymentInfoUiEntity?,
    val rateInfo: RateStatusUi?,
    val kionRecommendation: KionRecommendationState?,
    val readWithContent: HorizontalCarouselUIEntity?,
)
