/*
 * Watches the promo code roadmap for book discount results and, when one carries a book price,
 * starts the payment road map's pay roadmap for a MultiCard purchase with that price and the promo
 * code.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.filterIsInstance
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.entity.pojo.subscriptions.PriceHolder
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

internal suspend fun PaymentRoadMapController.collectPromoCodeRoadmap(paymentRoadMap: PaymentRoadMap) {
    repeatOnLifecycleProvider.repeatOnLifecycle {
        // Only BookDiscountPromoCode results pass the filter, so any other promo code state never
        // reaches the pay roadmap.
        promoCodeRoadmap.promoCodeActionState.filterIsInstance<PromoCodeRoadmapResult.BookDiscountPromoCode>()
            .collect {
                val additionalDataModel = it.additionalDataModel
                val bookPrice = additionalDataModel.bookPrice

                // A result without a book price is dropped, and no purchase is started for it.
                if (bookPrice != null) {
                    // The price is converted to Float for PriceHolder. Missing content fields fall
                    // back to defaults: catalog id and book id 0, content type BOOK, file type
                    // EPUB, empty title.
                    paymentRoadMap.payRoadmap.init(
                        price = PriceHolder(bookPrice.toFloat()),
                        initPurchasePlace = InitPurchasePlace.MultiCard,
                        payRoadMapData = PayRoadmapContentData(
                            catalogId = additionalDataModel.catalogId ?: 0,
                            contentType = additionalDataModel.contentTypeId ?: ContentType.BOOK,
                            fileType = additionalDataModel.fileType ?: FileType.EPUB,
                            id = additionalDataModel.bookId ?: 0,
                            title = additionalDataModel.title ?: ""
                        ),
                        promoCode = it.promoCode,
                    )
                }
            }
    }
}
