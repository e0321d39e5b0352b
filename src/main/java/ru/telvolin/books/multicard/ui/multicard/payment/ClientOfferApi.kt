/*
 * Contract for watching login and payment changes and for loading the client offer for a piece of
 * content.
 */
package ru.telvolin.books.multicard.ui.multicard.payment

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.response.Response

interface ClientOfferApi {
    fun observeLoginState(): Flow<Boolean>
    fun observePaymentChanges(): Flow<Unit>


    suspend fun loadClientOffer(contentId: Int): Response<ClientOffer?>
}
