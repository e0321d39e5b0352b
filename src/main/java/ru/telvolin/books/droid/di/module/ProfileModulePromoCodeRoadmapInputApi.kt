/*
 * Connects the promo code input flow to the app's repositories and auth proxy. Each override
 * forwards to a single collaborator and returns its result unchanged, and the class keeps no cache
 * or state of its own. Check and activate hand the server's Response back to the caller. The two
 * update methods return nothing, so callers get only the refresh as a side effect.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.payment.PromoCodeRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.promocodes.CheckPromoCodeModel
import ru.telvolin.books.response.Response
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapInputApi

/**
 * Бинды для экрана ввода промо кода
 */
internal class ProfileModulePromoCodeRoadmapInputApi(
    private val promoCodeRepository: PromoCodeRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val authProxy: AuthProxy,
    private val purchasedContentRepository: PurchasedContentRepository,
    private val notificationRepository: NotificationRepository
) : PromoCodeRoadmapInputApi {

    override suspend fun checkPromoCode(
        promoCode: String,
        contentId: Int?
    ): Response<ServerData<CheckPromoCodeModel>> {
        return promoCodeRepository.checkPromoCode(promoCode, contentId)
    }

    override suspend fun activatePromoCode(promoCode: String, contentId: Int?): Response<ServerData<Boolean>> {
        return promoCodeRepository.activatePromoCode(promoCode, contentId)
    }

    /**
     * Fetching the client subscriptions is the refresh here, and whatever getClientSubscriptions
     * returns is dropped.
     */
    override suspend fun updateSubscriptions() {
        subscriptionRepository.getClientSubscriptions()
    }

    override suspend fun isUserLoggedIn(): Boolean {
        // Login state is read from the current auth value on every call, so a login finished in
        // the meantime is seen on the next check.
        return authProxy.getAuth().isUserLoggedIn()
    }

    override suspend fun updatePurchasedContent() {
        purchasedContentRepository.updatePurchasedContent()
    }

    override suspend fun sendNotification(notification: Notification) {
        notificationRepository.emitNotification(notification)
    }
}
