/*
 * Everything the multi-card component takes from the host app. Each property becomes a Dagger
 * binding through MultiCardComponent's dependencies. The input, output and analytics APIs carry
 * data in, navigation out and events to tracking. The rest are shared services: wish lists,
 * network checks, rating, Kion, action sheets, read state, client offers and ComposeClew.
 */
package ru.telvolin.books.multicard.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

interface MultiCardDependencies {

    /**
     * One object covering all analytics interfaces AnalyticMultiCardApi extends.
     */
    val analyticMultiCardApi: AnalyticMultiCardApi

    val inputMultiCardApi: InputMultiCardApi

    val outputMultiCardApi: OutputMultiCardApi

    val collectionWishService: CollectionWishService

    val bookWishService: BookWishService

    /**
     * Subscription, promo code and coin purchase roadmaps come as factories, so screens build
     * their own instances. payRoadmap is given as one ready instance.
     */
    val subscriptionRoadMapFactory: SubscriptionRoadMap.Factory

    val networkChecker: NetworkChecker

    /**
     * Paired with networkChecker: one checks connectivity, the other supplies network exceptions.
     */
    val networkExceptionProvider: NetworkExceptionProvider

    val promoCodeRoadmapFactory: PromoCodeRoadmap.Factory

    val payRoadmap: PayRoadmap

    val purchaseCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory

    val rateStateApi: RateStateApi

    val kionStateApi: KionStateApi

    val actionSheetApi: ContentActionSheetApi

    val readButtonStateApi: ReadButtonStateApi

    val contentReadService: ContentReadService

    val composeClew: ComposeClew

    val clientOfferApi: ClientOfferApi
}
