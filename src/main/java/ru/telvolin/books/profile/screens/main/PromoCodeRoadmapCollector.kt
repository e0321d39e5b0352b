/*
 * Turns a book discount promo code into a purchase. It stores the book's id and content type on
 * the view model, where GoToContentCollector reads them, then initialises the pay roadmap with the
 * price, the content details and the code.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.entity.pojo.subscriptions.PriceHolder
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

internal class PromoCodeRoadmapCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<PromoCodeRoadmapResult.BookDiscountPromoCode> {

    override suspend fun emit(value: PromoCodeRoadmapResult.BookDiscountPromoCode) {
        val additionalDataModel = value.additionalDataModel
        val contentType = additionalDataModel.contentTypeId
        val fileType = additionalDataModel.fileType

        // Nulls are stored unchanged, unlike the defaults below, so GoToContentCollector then
        // skips navigation.
        viewModel.contentIdState.emit(value.additionalDataModel.bookId)
        viewModel.contentTypeState.emit(value.additionalDataModel.contentTypeId)

        // Missing fields fall back to price 0f, ids 0, BOOK, EPUB and an empty title.
        viewModel.payRoadmap.init(
            PriceHolder(
                additionalDataModel.bookPrice ?: 0f
            ),
            InitPurchasePlace.PromoCodeRoadMap,
            PayRoadmapContentData(
                additionalDataModel.catalogId ?: 0,
                contentType ?: ContentType.BOOK,
                fileType ?: FileType.EPUB,
                additionalDataModel.bookId ?: 0,
                additionalDataModel.title.orEmpty(),
            ),
            value.promoCode,
        )
    }
}
