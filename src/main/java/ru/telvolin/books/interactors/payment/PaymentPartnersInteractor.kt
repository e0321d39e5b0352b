/*
 * Reports a reader's progress in a book to the Octopus payment-partners gateway in one of three
 * forms: a page number, a percentage, or a second within a particular file. Each method makes a
 * single gateway call inside octopusErrorToThrowable with the remote logger and returns the
 * gateway's BaseResponseKmm<Unit> as is. The methods keep no state of their own and may be called
 * in any order.
 */
package ru.telvolin.books.interactors.payment

import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm

class PaymentPartnersInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {

    suspend fun updateBooksStatisticsPage(
        bookId: Int,
        currentPage: Int,
    ): BaseResponseKmm<Unit> =
        octopusErrorToThrowable(logger) {
            octopus.paymentPartnersGateway.updateBooksStatisticsPage(bookId, currentPage)
        }

    suspend fun updateBooksStatisticsPercent(
        bookId: Int,
        currentPercent: Int,
    ): BaseResponseKmm<Unit> =
        octopusErrorToThrowable(logger) {
            octopus.paymentPartnersGateway.updateBooksStatisticsPercent(bookId, currentPercent)
        }

    /**
     * A position in seconds alone can be ambiguous when a book has several files, so currentFileId
     * is sent with currentFileSecond.
     */
    suspend fun updateBooksStatisticsSecond(
        bookId: Int,
        currentFileId: Int,
        currentFileSecond: Int,
    ): BaseResponseKmm<Unit> =
        octopusErrorToThrowable(logger) {
            octopus.paymentPartnersGateway
                .updateBooksStatisticsSecond(bookId, currentFileId, currentFileSecond)
        }
}
