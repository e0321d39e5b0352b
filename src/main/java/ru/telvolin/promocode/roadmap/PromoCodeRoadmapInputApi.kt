/*
 * Suspend operations the roadmap needs from the app: notifications, login status, checking and
 * activating a code for optional content, and refreshing purchases and subscriptions; server calls
 * return ServerData wrapped in Response.
 */
package ru.telvolin.promocode.roadmap

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.promocodes.CheckPromoCodeModel
import ru.telvolin.books.response.Response

interface PromoCodeRoadmapInputApi {
    suspend fun sendNotification(notification: Notification)
    suspend fun isUserLoggedIn(): Boolean
    suspend fun checkPromoCode(promoCode: String, contentId: Int?): Response<ServerData<CheckPromoCodeModel>>
    suspend fun activatePromoCode(promoCode: String, contentId: Int?): Response<ServerData<Boolean>>
    suspend fun updatePurchasedContent()
    suspend fun updateSubscriptions()
}
