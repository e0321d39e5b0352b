/*
 * Builds the payment wiring: adapters that implement the input APIs of the pay, subscription and
 * coin-purchase roadmaps, an analytics adapter, a wallet navigation output, and the roadmap
 * objects and factories assembled from them. Each adapter delegates to PaymentUseCase, the auth
 * proxy, the repositories or the settings, and keeps no state of its own. The providers are meant
 * to be chained: the adapters made here are the arguments of providePayRoadmap and the two factory
 * providers. Every call returns a new object.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.IdTokenRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.isForeign
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyContentType
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayAnalyticsApi
import ru.telvolin.books.pay.roadmap.PayRoadMapInputApi
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.wallet.screens.WalletScreen
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapImpl
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapInputApi
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapImpl
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi

/**
 * Suppresses the static-analysis warning about the number of functions, since the class holds one
 * provider per dependency.
 */
@Suppress("TooManyFunctions")
class PaymentModule {

	/**
	 * Adapts app services to the pay roadmap, so the roadmap only talks to PayRoadMapInputApi.
	 */
	fun providePayRoadMapInputApi(
		paymentUseCase: PaymentUseCase,
		authProxy: AuthProxy,
		idTokenRepository: IdTokenRepository,
		settingsRepository: SettingsRepository,
		appCommonSettings: AppCommonSettings,
		notificationRepository: NotificationRepository,
	): PayRoadMapInputApi = object : PayRoadMapInputApi {
		// A null promoCode is passed through unchanged to the purchase session request.
		override suspend fun getSessionId(contentId: Int, promoCode: String?): Response<ServerData<String>> =
			paymentUseCase.clientsPurchasesSession(contentId, promoCode)

		override suspend fun getSsoTokenId(): String = idTokenRepository.getIdToken()

		// True only when the configured server host type is PRODUCTION; every other host type
		// yields false.
		override suspend fun isProduction(): Boolean =
			settingsRepository.serverHost.type == ServerHost.Type.PRODUCTION

		override fun getNightModeState(): Int = appCommonSettings.nightModeState

		override suspend fun updatePurchasedContent(): Response<List<Int>> =
			paymentUseCase.updatePurchasedContent()

		override suspend fun isForeign(): Boolean =
			authProxy.getAuth().isForeign()

		override suspend fun sendNotification(notification: Notification) =
			notificationRepository.emitNotification(notification)
	}

	/**
	 * Sends one content purchase to two analytics systems, the subscription events and AppsFlyer.
	 */
	fun providePayAnalyticsEvent(
		subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
		appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
	): PayAnalyticsApi =
		object : PayAnalyticsApi {
			override fun onBuyContent(
				payAnalyticData: PayRoadmapContentData,
				isSuccess: Boolean,
				price: Float,
				currency: String?,
				initPurchasePlace: InitPurchasePlace,
			) {
				// This is a when expression with no else branch, so every InitPurchasePlace value
				// must be mapped here for the code to compile.
				val place = when (initPurchasePlace) {
					InitPurchasePlace.MultiCard -> BuyFromPlace.Card
					InitPurchasePlace.ParallelReading -> BuyFromPlace.ParallelReading
					InitPurchasePlace.Fragment -> BuyFromPlace.ReadFragment
					InitPurchasePlace.PromoCodeRoadMap -> BuyFromPlace.PromoCodeRoadmap
				}
				// Computed once so both analytics calls report the same content type.
				val type = payAnalyticData.contentType.toBuyContentType()
				// The payment type is not known at this point, so null is sent.
				subscriptionAnalyticEvents.onBuyContent(
					payAnalyticData = payAnalyticData,
					isSuccess = isSuccess,
					buyFromPlace = place,
					buyContentType = type,
					price = price,
					buyPaymentType = null,
				)
				// Price is truncated, not rounded: 199.99 becomes "199". A null currency is sent
				// as an empty string.
				appsFlyerAnalyticEvents.onPurchaseByMoney(
					price = price.toInt().toString(),
					currency = currency.orEmpty(),
					contentType = type.name,
				)
			}
		}

	/**
	 * Runs the pay roadmap in the app-wide coroutine scope rather than a screen scope.
	 */
	fun providePayRoadmap(
		clew: ComposeClew,
		providePayRoadMapInputApi: PayRoadMapInputApi,
		appScope: AppCoroutineScope,
		payAnalyticsApi: PayAnalyticsApi,
	): PayRoadmap =
		PayRoadmap(
			scope = appScope,
			clew = clew,
			inputApi = providePayRoadMapInputApi,
			analyticsApi = payAnalyticsApi
		)

	/**
	 * Adapts the payment use case and auth data to the subscription roadmap.
	 */
	fun provideSubscriptionRoadMapInputApi(
		paymentUseCase: PaymentUseCase,
		authProxy: AuthProxy,
		notificationRepository: NotificationRepository,
	): SubscriptionRoadMapInputApi = object : SubscriptionRoadMapInputApi {
		// The billing type is sent to the server as its numeric id.
		override suspend fun checkSubscription(
			subscriptionId: Int,
			billingType: BillingTypeEnum,
		): Response<ServerData<SubscriptionCheckModel>> =
			paymentUseCase.subscriptionCheck(
				subscriptionId = subscriptionId,
				billingTypeId = billingType.id,
			)

		override suspend fun updateSubscription(
			subscriptionId: Int,
			billingType: BillingTypeEnum,
		): Response<ServerData<SubscribeModel>> =
			paymentUseCase.subscribe(
				subscriptionId = subscriptionId,
				billingTypeId = billingType.id,
			)

		// A missing auth counts as not an MTS client.
		override suspend fun isMtsUser(): Boolean =
			authProxy.getAuth()?.isMtsClient ?: false

		override suspend fun isForeign(): Boolean =
			authProxy.getAuth().isForeign()

		override suspend fun sendNotification(notification: Notification) =
			notificationRepository.emitNotification(notification)
	}

	/**
	 * Gives the subscription roadmap a way to open the wallet and receive its Boolean result.
	 */
	fun provideSubscriptionRoadMapOutputApi(
		clew: ComposeClew,
	): SubscriptionRoadMapOutputApi = object : SubscriptionRoadMapOutputApi {

		override fun goToWallet(onResult: (Boolean) -> Unit) {
			val screen = WalletScreen()
			// Key of the screen currently on top. If there is no screen, an empty key is used.
			val currentKey = clew.state.lastFlattenScreen()?.screenKey?.value.orEmpty()
			val walletKey = screen.screenKey.value

			// The key pairs the calling screen with the wallet screen, so the wallet's result
			// reaches this caller.
			val key = ResultKey(currentKey, walletKey)
			// The handler is registered before the wallet opens, so it is in place when the wallet
			// delivers its result.
			clew.setOnResult(key) { result ->
				if (result is Boolean) {
					onResult(result)
				} else {
					// Any non-Boolean result throws IllegalStateException, naming the key and the
					// actual type.
					error(
						"Result value for $key illegal type. Expect type " +
								Boolean::class.simpleName +
								". Actual type " +
								result::class.simpleName
					)
				}
			}
			// Opens the wallet only after the result handler is set.
			clew.externalForward(screen)
		}
	}

	/**
	 * Coins purchases go through the payment use case. The CoinsRepository parameter is not called
	 * here.
	 */
	fun providePurchaseCoinsRoadMapInputApi(
		paymentUseCase: PaymentUseCase,
		coinsRepository: CoinsRepository,
		notificationRepository: NotificationRepository,
	): PurchaseCoinsRoadMapInputApi = object : PurchaseCoinsRoadMapInputApi {
		override suspend fun purchaseByCoins(contentId: Int): Response<ServerData<Unit>> =
			paymentUseCase.purchaseContentByCoins(contentId)

		override suspend fun sendNotification(notification: Notification) =
			notificationRepository.emitNotification(notification)
	}

	/**
	 * The implementation is returned typed as its Factory interface.
	 */
	fun providePurchaseCoinsRoadMapFactory(
		inputApi: PurchaseCoinsRoadMapInputApi,
	): PurchaseCoinsRoadMap.Factory =
		PurchaseCoinsRoadMapImpl(inputApi)

	/**
	 * Both the input and output adapters are passed to the subscription roadmap implementation.
	 */
	fun provideSubscriptionRoadMapFactory(
		subscriptionRoadMapInputApi: SubscriptionRoadMapInputApi,
		subscriptionRoadMapOutputApi: SubscriptionRoadMapOutputApi,
	): SubscriptionRoadMap.Factory = SubscriptionRoadMapImpl(subscriptionRoadMapInputApi, subscriptionRoadMapOutputApi)

	companion object
}
