package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.entity.KionRecommendationState
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Equality and copy cover every field. The audio and button state are always set, while the
 * nullable sections may be absent.
 */
internal data class FullCurtainAudio(
    val audio: MultiCardModel.AudioBook,

    val multiCardButtonState: MultiCardButtonState,
    val paymentInfo: PaymentInfoUiEntity?,
    val rateInfo: RateStatusUi?,
    val kionRecommendation: KionRecommendationState?,
    val readWithContent: HorizontalCarouselUIEntity?,

    )
