/*
 * Starts a book purchase through the pay roadmap when a discount promo code result carries a book
 * price, and passes the promo code along.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.entity.pojo.subscriptions.PriceHolder
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

internal class PromoCodeActivateCollector(private val paymentController: PaymentController) : FlowCollector<PromoCodeRoadmapResult.BookDiscountPromoCode> {

    override suspend fun emit(value: PromoCodeRoadmapResult.BookDiscountPromoCode) {
        val additionalDataModel = value.additionalDataModel
        // Without a book price, nothing is started.
        additionalDataModel.bookPrice?.let {
            // Missing content fields fall back to defaults: zero catalog and book ids, the BOOK
            // content type and the EPUB file type.
            paymentController.payRoadmap.init(
                price = PriceHolder(value = additionalDataModel.bookPrice ?: 0f),
                initPurchasePlace = InitPurchasePlace.PromoCodeRoadMap,
                payRoadMapData = PayRoadmapContentData(
                    catalogId = additionalDataModel.catalogId ?: 0,
                    contentType = additionalDataModel.contentTypeId ?: ContentType.BOOK,
                    fileType = additionalDataModel.fileType ?: FileType.EPUB,
                    id = additionalDataModel.bookId ?: 0,
                    title = additionalDataModel.title ?: ""
                ),
                promoCode = value.promoCode
            )
        }
    }
}
