package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Like the press bundle but with no read-with carousel; payment and rate may be null.
 */
data class FullCurtainSummary(
    val summary: MultiCardModel.Summary,
    val multiCardButtonState: MultiCardButtonState,
    val paymentInfo: PaymentInfoUiEntity?,
    val rateInfo: RateStatusUi?,
)
