package ru.telvolin.subscription.roadmap

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.response.Response

/**
 * Data and side-effect sources for the roadmap. Every method suspends, so callers must run inside
 * a coroutine. checkSubscription and updateSubscription take the same Int id and BillingTypeEnum
 * pair. Both return their model wrapped in Response and ServerData.
 */
interface SubscriptionRoadMapInputApi {
    /**
     * Checks the subscription status using the provided subscription ID and billing type.
     *
     * @param subscriptionId The ID of the subscription to check.
     * @param billingType The billing type of the subscription.
     * @return The response containing the subscription check model.
     * @see SubscriptionCheckModel
     */
    suspend fun checkSubscription(subscriptionId: Int, billingType: BillingTypeEnum): Response<ServerData<SubscriptionCheckModel>>

    /**
     * Checks if the app is set to work in the foreign mode.
     */
    suspend fun isForeign(): Boolean

    /**
     * Checks if the user use MTS sim-card.
     */
    suspend fun isMtsUser(): Boolean

    /**
     * Sends a notification to the application user.
     */
    suspend fun sendNotification(notification: Notification)

    /**
     * Updates the subscription using the provided subscription ID and billing type.
     *
     * @param subscriptionId The ID of the subscription to update.
     * @param billingType The new billing type of the subscription.
     * @return The response containing the updated subscription model.
     * @see SubscribeModel
     */
    suspend fun updateSubscription(subscriptionId: Int, billingType: BillingTypeEnum): Response<ServerData<SubscribeModel>>
}
