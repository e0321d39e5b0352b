package ru.telvolin.books.pay.roadmap

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.response.Response

/**
 * What the purchase flow needs from the host app; most calls suspend and must run in a coroutine.
 */
interface PayRoadMapInputApi {

    /**
     * Да - продакшен
     * Нет - предпродакшен
     */
    suspend fun isProduction(): Boolean

    /**
     * Получить идентификатор SSO токена
     */
    suspend fun getSsoTokenId(): String

    /**
     * promoCode is optional; the session id arrives wrapped in both Response and ServerData.
     */
    suspend fun getSessionId(contentId: Int, promoCode: String?): Response<ServerData<String>>

    fun getNightModeState(): Int

    suspend fun sendNotification(notification: Notification)

    suspend fun isForeign(): Boolean

    /**
     * обновить состояние текущего пользователя
     * @return contentIds список идентификаторов купленных книг
     */
    suspend fun updatePurchasedContent(): Response<out List<Int>>
}
