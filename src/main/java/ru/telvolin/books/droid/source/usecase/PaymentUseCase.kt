/*
 * Gives callers one entry point for purchases, subscriptions and client offers by forwarding each
 * call to the matching payment repository. Most methods return the repository's Response
 * unchanged. getLocalClientSubscriptions replaces missing local data with an empty list, and the
 * subscription observe methods drop null emissions. observePaymentChanges merges the
 * purchased-content and subscription-change streams into a single Unit signal that tells observers
 * something payment-related changed, without saying what.
 */
package ru.telvolin.books.droid.source.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import ru.telvolin.books.core.utils.mapToUnit
import ru.telvolin.books.droid.source.repository.payment.ClientOfferRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.response.Response
import kotlinx.coroutines.flow.filterNotNull

class PaymentUseCase(
    private val clientOfferRepository: ClientOfferRepository,
    private val purchasedContentRepository: PurchasedContentRepository,
    private val subscriptionRepository: SubscriptionRepository,
) {
    /**
     * Emits once per emission of either source, in arrival order. Both sources are collected on
     * the IO dispatcher, and the merged flow completes only when both do. Because
     * observeChangesAvailableSubscriptions filters nulls, a null subscription update produces no
     * signal.
     */
    fun observePaymentChanges(): Flow<Unit> {
        return merge(
            observePurchasedContent().mapToUnit(),
            observeChangesAvailableSubscriptions().mapToUnit(),
        )
            .flowOn(Dispatchers.IO)
    }

    fun observePurchasedContent(): Flow<List<Int>> {
        return purchasedContentRepository.observePurchasedContent()
    }

    suspend fun getClientSubscriptions(): Response<ServerData<List<SubscriptionItem>>> {
        return subscriptionRepository.getClientSubscriptions()
    }

    /**
     * A Success whose data is null becomes a Success with an empty list, so callers never handle
     * null here. An Error is rebuilt carrying the same error value.
     */
    suspend fun getLocalClientSubscriptions(): Response<List<SubscriptionItem>> {
        return when (val response = subscriptionRepository.getLocalClientSubscriptions()) {
            is Response.Success -> Response.Success(response.data.orEmpty())
            is Response.Error -> Response.Error(response.error)
        }
    }

    /**
     * Null values from the repository are dropped, so collectors see nothing until a non-null list
     * arrives and never see null afterwards.
     */
    fun observeAvailableSubscriptions(): Flow<List<SubscriptionItem>> {
        return subscriptionRepository.observeAvailableSubscriptions().filterNotNull()
    }

    /**
     * Applies the same null filtering as observeAvailableSubscriptions to the stream of changes;
     * this is the flow that observePaymentChanges listens to.
     */
    fun observeChangesAvailableSubscriptions(): Flow<List<SubscriptionItem>> {
        return subscriptionRepository.observeChangesAvailableSubscriptions().filterNotNull()
    }

    suspend fun purchaseContentByCoins(contentId: Int): Response<ServerData<Unit>> {
        return purchasedContentRepository.purchaseContentByCoins(contentId)
    }

    suspend fun subscribe(subscriptionId: Int, billingTypeId: Int): Response<ServerData<SubscribeModel>> {
        return subscriptionRepository.subscribe(subscriptionId, billingTypeId)
    }

    suspend fun deleteClientSubscription(clientSubscriptionId: Int): Response<ServerData<SubscribeModel>> {
        return subscriptionRepository.deleteClientSubscription(clientSubscriptionId)
    }

    /**
     * Forwards both arguments unchanged, including a null promoCode; no validation of contentId or
     * the code happens here.
     */
    suspend fun clientsPurchasesSession(
        contentId: Int,
        promoCode: String?,
    ): Response<ServerData<String>> {
        return purchasedContentRepository.clientsPurchasesSession(contentId, promoCode)
    }

    suspend fun updatePurchasedContent(): Response<List<Int>> {
        return purchasedContentRepository.updatePurchasedContent()
    }

    suspend fun clientSubscriptionsBillingTypePut(
        clientSubscriptionId: Int,
        billingTypeId: Int,
    ): Response<ServerData<Unit>> {
        return subscriptionRepository.clientSubscriptionsBillingTypePut(clientSubscriptionId, billingTypeId)
    }

    suspend fun clientSubscriptionsBillingTypesGet(
        clientSubscriptionId: Int,
    ): Response<ServerData<ClientSubscriptionBillingTypesModel>> {
        return subscriptionRepository.clientSubscriptionsBillingTypesGet(clientSubscriptionId)
    }

    suspend fun clientSubscriptionsTarifficationPut(
        subscriptionId: Int,
    ): Response<ServerData<Unit>> {
        return subscriptionRepository.clientSubscriptionsTarifficationPut(subscriptionId)
    }

    suspend fun subscriptionCheck(
        subscriptionId: Int,
        billingTypeId: Int,
    ): Response<ServerData<SubscriptionCheckModel>> {
        return subscriptionRepository.subscriptionCheck(subscriptionId, billingTypeId)
    }

    suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer>> {
        return clientOfferRepository.getClientOffer(contentId)
    }
}
