/*
 * Exposes payment and subscription server calls as suspend functions that return app-level
 * ServerData. Every method follows one pipeline: read paymentGateway from the shared Octopus, call
 * one endpoint, pass the result through responseInfoNotNull with the logger, then reshape the
 * payload with mapData. Each pipeline runs inside octopusErrorToThrowable, which gets the same
 * logger. The class keeps no mutable state beyond its two constructor dependencies, so the methods
 * can be called in any order and none depends on another's result.
 */
package ru.telvolin.books.interactors.payment

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBanner
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toApp
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

/**
 * Holds the Octopus that supplies the gateway and the RemoteLogger that is passed to both the
 * error wrapper and the response check in every call.
 */
class PaymentInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    suspend fun getClientSubscriptions(): ServerData<List<SubscriptionItem>> = octopusErrorToThrowable(logger) {
        // The gateway is read through run on every call rather than stored in a field, so each
        // request uses whatever paymentGateway Octopus returns at that moment.
        octopus.run { paymentGateway }
            .getClientSubscriptions()
            .responseInfoNotNull(logger)
            .mapData { it.toApp() }
    }

    suspend fun getSubscriptions(): ServerData<SubscriptionsList> = octopusErrorToThrowable(logger) {
        octopus.run { paymentGateway }
            .getSubscriptions()
            .responseInfoNotNull(logger)
            .mapData { it.toApp() }
    }

    suspend fun getClientOffer(contentId: Int): ServerData<ClientOffer> = octopusErrorToThrowable(logger) {
        octopus.run { paymentGateway }
            .getClientOffer(contentId)
            .responseInfoNotNull(logger)
            .mapData { it.toApp() }
    }

    /**
     * subscriptionId and billingTypeId go to the gateway unchanged, and subscriptionCheck below
     * takes the same pair in the same order.
     */
    suspend fun subscribe(subscriptionId: Int, billingTypeId: Int): ServerData<SubscribeModel> =
        octopusErrorToThrowable(logger) {
            octopus.run { paymentGateway }
                .subscribe(subscriptionId, billingTypeId)
                .responseInfoNotNull(logger)
                .mapData { it.toApp() }
        }

    suspend fun subscriptionCheck(subscriptionId: Int, billingTypeId: Int): ServerData<SubscriptionCheckModel> =
        octopusErrorToThrowable(logger) {
            octopus.run { paymentGateway }
                .subscriptionCheck(subscriptionId, billingTypeId)
                .responseInfoNotNull(logger)
                .mapData { it.toApp() }

        }

    /**
     * The empty mapData block drops the response payload, so the caller learns only success or
     * failure through ServerData<Unit>.
     */
    suspend fun purchaseContentByCoins(contentId: Int): ServerData<Unit> = octopusErrorToThrowable(logger) {
        octopus.run { paymentGateway }
            .purchaseByCoins(contentId)
            .responseInfoNotNull(logger)
            .mapData {}
    }

    /**
     * promoCode may be null and is forwarded as is. Only the sessionId field of the response
     * survives mapping, which gives ServerData<String>.
     */
    suspend fun clientsPurchasesSession(contentId: Int, promoCode: String?): ServerData<String> =
        octopusErrorToThrowable(logger) {
            octopus.run { paymentGateway }
                .clientsPurchasesSessionPost(contentId, promoCode)
                .responseInfoNotNull(logger)
                .mapData { it.sessionId }
        }

    /**
     * Deletion still returns a SubscribeModel mapped from the response rather than Unit.
     */
    suspend fun deleteClientSubscription(
        clientSubscriptionId: Int
    ): ServerData<SubscribeModel> =
        octopusErrorToThrowable(logger) {
            octopus.run { paymentGateway }
                .deleteClientSubscription(clientSubscriptionId)
                .responseInfoNotNull(logger)
                .mapData { it.toApp() }
        }

    /**
     * Like the billing-type put below, this discards the payload and yields Unit.
     */
    suspend fun clientSubscriptionsTarifficationPut(
        subscriptionId: Int
    ): ServerData<Unit> =
        octopusErrorToThrowable(logger) {
            octopus.run { paymentGateway }
                .clientSubscriptionsTarifficationPut(subscriptionId)
                .responseInfoNotNull(logger)
                .mapData { }
        }

    /**
     * The gateway takes the client subscription id first, then the billing type id. Both are Int,
     * so swapping them would still compile but send the wrong values.
     */
    suspend fun clientsSubscriptionsBillingTypePut(
        clientSubscriptionId: Int,
        billingTypeId: Int
    ): ServerData<Unit> =
        octopusErrorToThrowable(logger) {
            octopus.run { paymentGateway }
                .clientSubscriptionsBillingTypesPut(clientSubscriptionId, billingTypeId)
                .responseInfoNotNull(logger)
                .mapData { }
        }

    suspend fun clientSubscriptionsBillingTypesGet(
        clientSubscriptionId: Int
    ): ServerData<ClientSubscriptionBillingTypesModel> =
        octopusErrorToThrowable(logger) {
            octopus.run { paymentGateway }
                .clientSubscriptionsBillingTypesGet(clientSubscriptionId)
                .responseInfoNotNull(logger)
                .mapData { it.toApp() }
        }

    /**
     * bookId is sent to previewPayModalGet, and the response is mapped into a
     * FragmentEndDialogModel.
     */
    suspend fun previewPayModal(bookId: Int): ServerData<FragmentEndDialogModel> = octopusErrorToThrowable(logger) {
        octopus.run { paymentGateway }
            .previewPayModalGet(bookId)
            .responseInfoNotNull(logger)
            .mapData { it.toApp() }
    }

    /**
     * Takes no arguments and, like the other calls, maps the response into its app model, here a
     * SubscriptionBanner.
     */
    suspend fun getSubscriptionBanner(): ServerData<SubscriptionBanner> = octopusErrorToThrowable(logger) {
        octopus.run { paymentGateway }
            .getSubscriptionsBanner()
            .responseInfoNotNull(logger)
            .mapData { it.toApp() }
    }
}
