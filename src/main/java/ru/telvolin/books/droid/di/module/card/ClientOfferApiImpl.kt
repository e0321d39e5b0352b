/*
 * Adapts the payment use case and auth proxy to the multi-card ClientOfferApi. Loading unwraps the
 * nested payload into a ClientOffer, and the observe methods return the underlying flows
 * unchanged.
 */
package ru.telvolin.books.droid.di.module.card

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi
import ru.telvolin.books.response.Response

class ClientOfferApiImpl(
    private val paymentUseCase: PaymentUseCase,
    private val authProxy: AuthProxy
) : ClientOfferApi {

    /**
     * The success payload at response.data.data is cast to ClientOffer. A failed cast becomes
     * Response.Error instead of being thrown, and upstream errors are rewrapped with the same
     * error.
     */
    override suspend fun loadClientOffer(contentId: Int): Response<ClientOffer> {
        val response = paymentUseCase.getClientOffer(contentId)
        return when(response) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> try {
                val data = (response.data.data as ClientOffer)
                Response.Success(data)
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
    }

    override fun observeLoginState(): Flow<Boolean> {
        return authProxy.observeAuthStatus()
    }

    override fun observePaymentChanges(): Flow<Unit> {
        return paymentUseCase.observePaymentChanges()
    }

}
