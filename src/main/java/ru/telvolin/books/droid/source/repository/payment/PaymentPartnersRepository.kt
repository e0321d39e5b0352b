/*
 * Sends a book's reading progress to the partner statistics interactor as a page number, a
 * percent, or a file id with a second count. Each call runs directly in the caller's coroutine.
 * toResult turns the interactor outcome into a Response wrapping a BaseResponseKmm with a Unit
 * body.
 */
package ru.telvolin.books.droid.source.repository.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.interactors.payment.PaymentPartnersInteractor
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

@StabilityInferred(parameters = 0)
class PaymentPartnersRepository(
    private val interactor: PaymentPartnersInteractor
) {

    suspend fun updateBooksStatisticPage(bookId: Int, currentPage: Int): Response<BaseResponseKmm<Unit>> = toResult {
        interactor.updateBooksStatisticsPage(bookId, currentPage)
    }

    suspend fun updateStatisticPercent(bookId: Int, currentPercent: Int): Response<BaseResponseKmm<Unit>> = toResult {
        interactor.updateBooksStatisticsPercent(bookId, currentPercent)
    }

    /**
     * The file id and second count are passed to the interactor as a pair, without checks.
     */
    suspend fun updateStatisticSecond(
        bookId: Int,
        currentFileId: Int,
        currentFileSecond: Int
    ): Response<BaseResponseKmm<Unit>> = toResult {
        interactor.updateBooksStatisticsSecond(bookId, currentFileId, currentFileSecond)
    }

}
