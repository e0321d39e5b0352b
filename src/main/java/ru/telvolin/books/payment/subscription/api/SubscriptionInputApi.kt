/*
 * Declares what the subscription code reads from outside. Its flows report auth, onboarding and
 * availability changes, and its suspend calls fetch, cancel, re-pay or change the billing of a
 * client subscription. Each of those calls returns a Response that wraps ServerData.
 * ProfileController collects observeAuthChanging for the whole life of its scope.
 */
package ru.telvolin.books.payment.subscription.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.response.Response

interface SubscriptionInputApi {
    fun isKupalaSpecial(): Boolean
    fun observeAuthChanging(): Flow<Boolean>
    fun observeIsNeedSubscriptionOnBoarding(): Flow<Boolean>
    suspend fun onCloseSubscriptionOnBoarding()
    /**
     * Sets the billing type named by billingTypeId on the given client subscription; the reply
     * carries no typed payload.
     */
    suspend fun clientSubscriptionBillingTypePut(
        clientSubscriptionId: Int,
        billingTypeId: Int,
    ): Response<ServerData<Unit>>

    suspend fun cancelSubscription(
        clientSubscriptionId: Int,
    ): Response<ServerData<SubscribeModel>>

    suspend fun getSubscriptions(): Response<ServerData<SubscriptionsList>>
    suspend fun repeatClientSubscriptionPay(subscriptionId: Int): Response<ServerData<Unit>>
    /**
     * Lists the billing types available to the given client subscription, for example before a
     * billing change is offered.
     */
    suspend fun clientSubscriptionBillingTypesGet(clientSubscriptionsId: Int,): Response<ServerData<ClientSubscriptionBillingTypesModel>>
    suspend fun sendNotification(notification: Notification)
    /**
     * Emits Unit, so collectors only learn that something changed and must reload to see what.
     */
    fun observeAvailableSubscriptions(): Flow<Unit>
}
