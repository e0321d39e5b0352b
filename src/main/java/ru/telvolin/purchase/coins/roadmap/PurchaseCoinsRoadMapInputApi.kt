/*
 * Backend operations the purchase flow needs: the coins purchase request for a content id and
 * sending a notification.
 */
package ru.telvolin.purchase.coins.roadmap

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.response.Response

interface PurchaseCoinsRoadMapInputApi {

    suspend fun purchaseByCoins(contentId: Int): Response<ServerData<Unit>>

    suspend fun sendNotification(notification: Notification)
}
