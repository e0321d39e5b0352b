/*
 * Offers three divination quote lookups over DivinationClient, each wrapping the client response
 * with toKmm, mapping a non-null payload with its own toKmm and letting null pass through.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.divination.DivinationQuotationBooksListKmm
import ru.telvolin.books.octopus.entity.response.divination.DivinationQuotationKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.divination.toKmm
import ru.telvolin.books.octopus.network.remote.DivinationClient

public class DivinationGateway(
    private val divinationClient: DivinationClient,
) {

    /**
     * Takes no input, and the payload mapping follows the same null-passing pattern.
     */
    public suspend fun getDivinationQuotationBooksList(): BaseResponseKmm<DivinationQuotationBooksListKmm?> =
        divinationClient.getDivinationQuotationsBooks().toKmm { it?.toKmm() }

    /**
     * The client call gets no book id, unlike the method below.
     */
    public suspend fun getDivinationQuotationRandomGlobal(): BaseResponseKmm<DivinationQuotationKmm?> =
        divinationClient.getDivinationQuotationsRandomGlobal().toKmm { it?.toKmm() }

    /**
     * bookId is forwarded unchanged without a range check, so an unknown id is left to the
     * client's response.
     */
    public suspend fun getDivinationQuotationRandom(bookId: Int): BaseResponseKmm<DivinationQuotationKmm?> =
        divinationClient.getDivinationQuotationsRandom(bookId).toKmm { it?.toKmm() }
}
