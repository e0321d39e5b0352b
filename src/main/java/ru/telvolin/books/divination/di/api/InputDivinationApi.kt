/*
 * Suspending data calls for the feature: a random quote for one book id, a random quote across all
 * books, and the list of divination books. Each result arrives as a Response wrapping ServerData.
 */
package ru.telvolin.books.divination.di.api

import ru.telvolin.books.entity.pojo.DivinationQuotation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.divination.DivinationQuotationBooksList
import ru.telvolin.books.response.Response

interface InputDivinationApi {

    suspend fun getDivinationQuotationRandom(bookId: Int): Response<ServerData<DivinationQuotation>>

    suspend fun getDivinationQuotationRandomGlobal(): Response<ServerData<DivinationQuotation>>

    suspend fun getDivinationBooks(): Response<ServerData<DivinationQuotationBooksList>>
}
