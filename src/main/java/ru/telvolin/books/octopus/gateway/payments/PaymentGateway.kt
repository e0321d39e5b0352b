/*
 * Wraps a PaymentClient: each suspend method passes its arguments unchanged to the matching client
 * call and returns that result through toKmm, together with a lambda that converts the payload.
 * Payload lambdas use it?.toKmm(), so a null payload maps to null instead of throwing. Calls with
 * no body worth keeping pass { } and return BaseResponseKmm<Unit?>. The gateway keeps no state
 * besides the client, so its methods need no call order. Only previewPayModalGet adds a value the
 * caller did not supply.
 */
package ru.telvolin.books.octopus.gateway.payments

import ru.telvolin.books.octopus.Platform
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.base.ResultModelKmm
import ru.telvolin.books.octopus.entity.response.payment.ClientsPurchasesSessionKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.ClientSubscriptionBillingTypesModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionListModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsBannerKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsItemsListModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.offer.ClientOfferKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.subscribe.SubscribeKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.subscribe.SubscriptionCheckKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.payment.toKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.toKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.fragmentEndDialog.toKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.offer.toKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.subscribe.toKmm
import ru.telvolin.books.octopus.network.remote.payments.PaymentClient

/**
 * Every method is a suspend function, so it must run inside a coroutine; the gateway itself never
 * changes dispatcher or context.
 */
class PaymentGateway(
    private val client: PaymentClient,
) {
    suspend fun getClientSubscriptions(): BaseResponseKmm<SubscriptionListModelKmm?> =
        client.getClientSubscriptions().toKmm { it?.toKmm() }

    suspend fun getClientOffer(bookId: Int): BaseResponseKmm<ClientOfferKmm?> =
        client.getClientOffer(bookId).toKmm { it?.toKmm() }

    /**
     * receipt defaults to null, so a caller that leaves it out makes client.subscribe receive null
     * for it.
     */
    suspend fun subscribe(
        subscriptionId: Int,
        billingTypeId: Int,
        receipt: String? = null
    ): BaseResponseKmm<SubscribeKmm?> =
        client.subscribe(subscriptionId, billingTypeId, receipt).toKmm { it?.toKmm() }

    suspend fun subscriptionCheck(
        subscriptionId: Int,
        billingTypeId: Int,
    ): BaseResponseKmm<SubscriptionCheckKmm?> =
        client.subscriptionCheck(subscriptionId, billingTypeId).toKmm { it?.toKmm() }

    /**
     * The empty lambda drops whatever payload comes back and yields Unit, so the caller gets
     * BaseResponseKmm<Unit?> whatever the client returns.
     */
    suspend fun purchaseByCoins(bookId: Int): BaseResponseKmm<Unit?> =
        client.purchaseByCoins(bookId).toKmm { }

    /**
     * promoCode defaults to null and is then sent as null to clientsPurchasesSessionPost.
     */
    suspend fun clientsPurchasesSessionPost(
        contentId: Int,
        promoCode: String? = null,
    ): BaseResponseKmm<ClientsPurchasesSessionKmm?> =
        client.clientsPurchasesSessionPost(contentId, promoCode).toKmm { it?.toKmm() }

    /**
     * The payload maps to SubscribeKmm, the same result type that subscribe returns.
     */
    suspend fun deleteClientSubscription(
        clientSubscriptionId: Int,
    ): BaseResponseKmm<SubscribeKmm?> =
        client.deleteClientSubscription(clientSubscriptionId).toKmm { it?.toKmm() }

    suspend fun clientsPurchasesInApp(
        bookId: Int,
        receipt: String,
        productId: String,
    ): BaseResponseKmm<ResultModelKmm?> =
        client.clientsPurchasesInApp(bookId, receipt, productId).toKmm { it?.toKmm() }

    suspend fun clientSubscriptionsTarifficationPut(
        subscriptionId: Int,
    ): BaseResponseKmm<Unit?> =
        client.clientSubscriptionsTarifficationPut(subscriptionId).toKmm { }

    suspend fun clientSubscriptionsBillingTypesGet(
        clientSubscriptionId: Int,
    ): BaseResponseKmm<ClientSubscriptionBillingTypesModelKmm?> =
        client.clientSubscriptionBillingTypesGet(clientSubscriptionId).toKmm { it?.toKmm() }

    /**
     * As with tariffication, the empty lambda keeps no payload from the billing type change.
     */
    suspend fun clientSubscriptionsBillingTypesPut(
        clientSubscriptionsId: Int,
        billingTypeId: Int,
    ): BaseResponseKmm<Unit?> =
        client.clientSubscriptionBillingTypesPut(clientSubscriptionsId, billingTypeId).toKmm { }

    suspend fun previewPayModalGet(
        bookId: Int,
    ): BaseResponseKmm<FragmentEndDialogModelKmm?> {
        // The offset is read anew on each call and is not cached, so if Platform reports a new
        // value, the next request sends it as the second argument.
        val offset = Platform.timezoneOffset
        return client.previewPayModalGet(bookId, offset).toKmm { it?.toKmm() }
    }

    suspend fun getSubscriptions(): BaseResponseKmm<SubscriptionsItemsListModelKmm?> =
        client.getSubscriptions().toKmm { it?.toKmm() }

    /**
     * The banner payload maps through the SubscriptionsBannerKmm overload of toKmm, and a null
     * payload gives a null result.
     */
    suspend fun getSubscriptionsBanner(): BaseResponseKmm<SubscriptionsBannerKmm?> =
        client.getSubscriptionBanner().toKmm { it?.toKmm() }
}
