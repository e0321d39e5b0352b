/*
 * Serves divination data by forwarding each suspend call to DivinationInteractor inside toResult.
 * Callers get a Response around ServerData, and the repository holds no state of its own.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.DivinationQuotation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.divination.DivinationQuotationBooksList
import ru.telvolin.books.interactors.divination.DivinationInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class DivinationRepository(
    private val divinationInteractor: DivinationInteractor
) {

    suspend fun getDivinationBooks(): Response<ServerData<DivinationQuotationBooksList>> {
        return toResult { divinationInteractor.getDivinationBooks() }
    }

    /**
     * bookId is passed to the interactor unchanged, while the global variant below takes no book
     * argument.
     */
    suspend fun getDivinationQuotationRandom(bookId: Int): Response<ServerData<DivinationQuotation>> {
        return toResult { divinationInteractor.getDivinationQuotationRandom(bookId) }
    }

    suspend fun getDivinationQuotationRandomGlobal(): Response<ServerData<DivinationQuotation>> {
        return toResult { divinationInteractor.getDivinationQuotationRandomGlobal() }
    }
}
