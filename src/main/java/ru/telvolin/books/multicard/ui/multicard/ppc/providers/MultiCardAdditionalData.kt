/*
 * Bundles the secondary data shown with a multicard: the recommendation, rating and
 * readWithContent blocks may be null, while button access state and payment info are always
 * required.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity

data class MultiCardAdditionalData(
    val kionRecommendation: KionRecommendationData?,
    val rateList: RateStatusState?,
    val readWithContent: SearchNamedOutputModel<BaseBookItemCollection>?,
    val multiCardButtonState: ReadButtonsAccessInformation,
    val paymentInfo: PaymentInfoUiEntity
)
