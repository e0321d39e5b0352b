/*
 * Forwards reading-progress updates for a book (a page, a percent, or a second within a file) to
 * the partners client and turns each network response into a BaseResponseKmm with no payload. The
 * class keeps no state, so each call stands alone and suspends until the client returns.
 */
package ru.telvolin.books.octopus.gateway.payments

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.remote.payments.PaymentPartnersClient

class PaymentPartnersGateway(
    private val paymentPartnersClient: PaymentPartnersClient
) {

    suspend fun updateBooksStatisticsPage(bookId: Int, currentPage: Int): BaseResponseKmm<Unit> {
        val booksStatisticsPageResponseNet = paymentPartnersClient.updateBooksStatisticsPage(bookId, currentPage)
        // The empty lambda given to toKmm yields Unit, so the caller gets no value from the
        // response body. The same holds for the two methods below.
        return booksStatisticsPageResponseNet.toKmm {}
    }

    suspend fun updateBooksStatisticsPercent(bookId: Int, currentPercent: Int): BaseResponseKmm<Unit> {
        val booksStatisticsPercentResponseNet = paymentPartnersClient.updateBooksStatisticsPercent(bookId, currentPercent)
        return booksStatisticsPercentResponseNet.toKmm {}
    }

    suspend fun updateBooksStatisticsSecond(bookId: Int, currentFileId: Int, currentFileSecond: Int): BaseResponseKmm<Unit> {
        val booksStatisticsSecondResponseNet = paymentPartnersClient.updateBooksStatisticsSecond(bookId, currentFileId, currentFileSecond)
        return booksStatisticsSecondResponseNet.toKmm {}
    }

}
