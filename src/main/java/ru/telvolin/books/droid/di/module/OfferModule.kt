/*
 * Connects the offer feature to the rest of the app through three adapter objects. The input side
 * loads a client offer for a content id and exposes auth state, the client-offer onboarding flag
 * and a remote config switch. The output side turns navigation requests into ComposeClew moves.
 * The analytics side converts offer-feature place, offer-name and dialog types into the metrics
 * module's types, then sends each event to SubscriptionAnalyticEvents and, for purchases and
 * subscriptions, to AppsFlyerAnalyticEvents. The objects keep no state of their own beyond the
 * dependencies captured when they are built. The private mapping helpers use when without an else
 * branch, so a new OfferPlace, SubscribeButtonPlace, OfferNameInfo or dialog type will not compile
 * until each mapping handles it.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.logger.log
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.OfferNameAnalyticInfo
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ModalAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.OfferAnalyticPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeButtonAnalyticPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionDialogAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionsOnBoardingAnalyticPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyContentType
import ru.telvolin.books.offer.OfferNameInfo
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.SubscribeButtonPlace
import ru.telvolin.books.offer.api.OfferAnalyticsApi
import ru.telvolin.books.offer.api.OfferInputApi
import ru.telvolin.books.offer.api.OfferOutputApi
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingOpenedFrom
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingParams
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingScreen
import ru.telvolin.subscription.roadmap.SubscriptionManagementDialogType

/**
 * Has no fields, and each provide function builds a new anonymous object on every call, so any
 * sharing of instances is up to the caller.
 */
class OfferModule {

    /**
     * The returned object keeps references to the four arguments and delegates every method to
     * them, reading their current values on each call rather than caching.
     */
    fun provideOfferInputApi(
        paymentUseCase: PaymentUseCase,
        appUserSettings: AppUserSettings,
        authProxy: AuthProxy,
        waterBaseRemoteConfigApi: WaterBaseRemoteConfigApi
    ): OfferInputApi {

        return object : OfferInputApi {

            override suspend fun loadClientOffer(contentId: Int): Response<ServerData<ClientOffer>> {
                // The request is sent before contentId is checked, so an id of zero or below still
                // reaches getClientOffer and its response is returned unchanged.
                val offerResponse = paymentUseCase.getClientOffer(contentId)
                // The RuntimeException is only created to be logged and is never thrown, so a bad
                // id leaves a log entry but does not change the result.
                if (contentId <= 0) {
                    RuntimeException("Incorrect contentId, request from subscription").log()
                }
                return offerResponse
            }

            override suspend fun isUserLoggedIn(): Boolean {
                // Reads a fresh auth snapshot on each call, so the answer follows the latest login
                // or logout.
                return authProxy.getAuth().isUserLoggedIn()
            }

            override fun observeAuthChanging(): Flow<Boolean> {
                // Passes the proxy's flow through as is; any buffering or replay behaviour is the
                // proxy's own.
                return authProxy.observeAuthChanging()
            }

            override fun observeIsNeedClientOfferSubscriptionOnBoarding(): Flow<Boolean> {
                return appUserSettings.observeIsNeedClientOfferSubscriptionOnBoarding()
            }

            override suspend fun onCloseClientOfferSubscriptionOnBoarding() {
                // Writing false is the only change this adapter makes to the onboarding setting;
                // nothing here sets it back to true.
                appUserSettings.setIsNeedClientOfferSubscriptionOnBoarding(false)
            }

            override fun isKupalaSpecial(): Boolean {
                // Read on every call, so a remote config update is seen on the next query without
                // rebuilding the adapter.
                return waterBaseRemoteConfigApi.kupalaSpecial
            }
        }
    }

    /**
     * Each navigation method acts on the single clew passed in, so every action goes through the
     * navigation object the caller supplied.
     */
    fun provideOfferOutputApi(clew: ComposeClew): OfferOutputApi {
        return object : OfferOutputApi {
            override fun goToOfflineList() {
                // The order matters: the Favorites stack is selected first, so the following pop
                // to root and push both run on that stack. The offline list then sits directly
                // above the Favorites root, however deep that stack was before.
                clew.selectStack(MainTab.FAVORITES)
                clew.backToLocalRoot()
                clew.forward(OfflineFavorite())
            }

            override fun goToLogin() {
                // Login is opened with externalOpen, while the onboarding screen below uses
                // externalForward; keep the call each route uses when changing it.
                clew.externalOpen(Login())
            }

            override fun goToSubscriptionsOnBoardingFromClientOffer() {
                clew.externalForward(
                    SubscriptionOnBoardingScreen(
                        SubscriptionOnBoardingParams(SubscriptionOnBoardingOpenedFrom.ClientOffer)
                    )
                )
            }
        }
    }

    /**
     * Context is only used to turn TextModel button labels into strings, so the logged text is
     * whatever asString gives for that context.
     */
    fun provideAnalyticsSubscriptionApi(
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        context: Context
    ): OfferAnalyticsApi {
        return object : OfferAnalyticsApi {
            override fun subscribeOnChooseSubscriptionScreenClick(
                content: MediaContent,
                subscriptionName: String,
                subscriptionPrice: Float,
                isTrial: Boolean,
                offerPlace: OfferPlace,
                currency: String
            ) {
                // The offer place is converted to the analytics type, keeping the subscribe button
                // place for MultiCard and ReadFragment. The currency argument is not forwarded to
                // this event.
                val analyticOfferPlace = toAnalyticOfferPlace(offerPlace)
                subscriptionAnalyticEvents.subscribeOnChooseSubscriptionScreenClick(
                    content = content,
                    subscriptionName = subscriptionName,
                    subscriptionPrice = subscriptionPrice,
                    isTrial = isTrial,
                    clickPlace = analyticOfferPlace,
                )
            }

            override fun buyByCoinClickOnOfferClick(
                content: MediaContent,
                place: OfferPlace
            ) {
                // One coin-purchase click produces two events, one per analytics sink. AppsFlyer
                // gets only the enum name of the content's buy type.
                subscriptionAnalyticEvents.buyByCoinClick(content, toAnalyticOfferPlace(place))

                appsFlyerAnalyticEvents.onPurchaseByCoins(
                    contentType = content.contentType.toBuyContentType().name
                )
            }

            override fun onBuyContent(
                content: MediaContent,
                place: OfferPlace,
                isSuccess: Boolean,
                price: Float,
                currency: String?,
                isBuyByCoins: Boolean
            ) {
                // Computed once and reused, so the subscription event and the AppsFlyer event
                // report the same content type.
                val contentType = content.contentType.toBuyContentType()
                // The place is reduced to a coarse BuyFromPlace that drops the subscribe button
                // detail. A ReadFragment offer, for example, logs as BuyFromPlace.ReadFragment
                // whichever button was used.
                subscriptionAnalyticEvents.onBuyContent(
                    payAnalyticData = content.toPayAnalyticData(),
                    isSuccess = isSuccess,
                    buyFromPlace = when (place) {
                        is OfferPlace.MultiCard -> BuyFromPlace.Card
                        is OfferPlace.ReadFragment -> BuyFromPlace.ReadFragment
                        is OfferPlace.ParallelReading -> BuyFromPlace.ParallelReading
                    },
                    buyContentType = contentType,
                    price = price,
                    buyPaymentType = when {
                        // Only coin purchases get a payment type; money purchases send null.
                        isBuyByCoins -> BuyPaymentType.Coins
                        else -> null
                    }
                )

                // Sends exactly one AppsFlyer event, chosen by payment kind, whether or not the
                // purchase succeeded.
                if (isBuyByCoins) {
                    appsFlyerAnalyticEvents.onPurchaseByCoins(
                        contentType = contentType.name
                    )
                } else {
                    // The price is cut to a whole number, not rounded, so 199.99 is sent as "199".
                    // A null currency is sent as an empty string.
                    appsFlyerAnalyticEvents.onPurchaseByMoney(
                        price = price.toInt().toString(),
                        currency = currency.orEmpty(),
                        contentType = contentType.name,
                    )
                }
            }

            override fun onBuyContentClick(content: MediaContent, price: Float, offerPlace: OfferPlace) {
                // Argument order differs from this method's own signature: place comes before
                // price in the events call.
                subscriptionAnalyticEvents.onBuyContentClick(content, toAnalyticOfferPlace(offerPlace), price)
            }

            override fun onPromoCodeButtonClick(content: MediaContent) {
                subscriptionAnalyticEvents.onPromoCodeButtonClick(content)
            }

            override fun onClientOfferShowed(
                content: MediaContent,
                offersList: List<OfferNameInfo>,
                offerPlace: OfferPlace
            ) {
                // Each offer shown is converted one by one, keeping list order, and the place is
                // converted in the same way as in the click events.
                subscriptionAnalyticEvents.onClientOfferScreenShowed(
                    content,
                    offersList.map { toOfferAnalyticName(it) },
                    toAnalyticOfferPlace(offerPlace)
                )
            }

            override fun onSubscribeFromOfferScreen(
                isSuccess: Boolean,
                place: OfferPlace,
                subscriptionPrice: Float,
                subscriptionId: Int,
                subscriptionName: String,
                currency: String,
                billingType: BillingTypeEnum,
                isTrial: Boolean
            ) {
                // The subscription event is sent for both success and failure. Every AppsFlyer and
                // test event below is sent only on success.
                onSubscribe(
                    isSuccess,
                    subscribeFromPlace = when (place) {
                        is OfferPlace.MultiCard -> SubscribeFromPlace.Card
                        is OfferPlace.ReadFragment -> SubscribeFromPlace.ReadFragment
                        is OfferPlace.ParallelReading -> SubscribeFromPlace.ParallelReading
                    },
                    subscriptionPrice,
                    subscriptionId,
                    subscriptionName,
                    billingType
                )
                if (isSuccess) {
                    // A single timestamp in milliseconds is shared by both test events, so they
                    // carry the same transaction id.
                    val transactionId = System.currentTimeMillis()
                    appsFlyerAnalyticEvents.testSubscribe(
                        subscriptionName,
                        isTrial,
                        transactionId
                    )
                    subscriptionAnalyticEvents.testSubscribeEvent(
                        subscriptionName,
                        isTrial,
                        transactionId
                    )
                    // onSubscribe and onSubscribeSpecific get the same name, currency and
                    // truncated price; a price of 299.5 is sent as "299" to both.
                    appsFlyerAnalyticEvents.onSubscribe(
                        subscriptionName,
                        currency,
                        subscriptionPrice.toInt().toString()
                    )
                    appsFlyerAnalyticEvents.onSubscribeSpecific(
                        subscriptionName,
                        currency,
                        subscriptionPrice.toInt().toString()
                    )
                }
            }

            override fun onShowDialog(
                dialogType: SubscriptionManagementDialogType,
                subscriptionName: String,
                isTrial: Boolean
            ) {
                // Only the dialog type is converted; the name and trial flag are passed through
                // unchanged.
                subscriptionAnalyticEvents.onShowDialog(
                    toAnalyticType(dialogType),
                    subscriptionName,
                    isTrial
                )
            }

            override fun onClickButtonInCancelOnSubscribeDialog(
                buttonText: TextModel,
                dialogType: SubscriptionManagementDialogType
            ) {
                // The label is resolved to a plain string before logging, so the event records
                // display text rather than the TextModel.
                subscriptionAnalyticEvents.onButtonClickOnCancelOnSubscribeDialog(
                    buttonText = buttonText.asString(context),
                    dialogType = toAnalyticType(dialogType)
                )
            }

            override fun onClickButtonInChooseBillingDialog(buttonText: TextModel) {
                // Unlike the cancel dialog call, no dialog type is sent; the event method itself
                // identifies the choose-billing dialog.
                subscriptionAnalyticEvents.onButtonClickOnChooseBillingDialog(
                    buttonText = buttonText.asString(context)
                )
            }

            override fun onPurchaseByCoinsModalShowed(
                buttonsList: List<TextModel>,
                content: MediaContent
            ) {
                // The modal type is fixed to PoluchitKnigu, and every button label is resolved to
                // a string in list order.
                subscriptionAnalyticEvents.onBuyModalShowed(
                    content = content,
                    modalType = ModalAnalyticType.PoluchitKnigu,
                    buttonList = buttonsList.map { it.asString(context) }
                )
            }

            override fun onDialogButtonCLick(
                content: MediaContent,
                buttonText: TextModel
            ) {
                // Logs the pressed button's resolved text against the content shown in the
                // coin-purchase dialog.
                subscriptionAnalyticEvents.onModalButtonClickInGetByCoinsDialog(
                    content = content,
                    buttonText = buttonText.asString(context)
                )
            }

            override fun onSubscriptionOnBoardingBannerShowedOnClientOffer() {
                // Both onboarding banner events use the fixed ClientOffer place, since this
                // adapter only reports from the client offer.
                subscriptionAnalyticEvents.onSubscriptionOnBoardingBannerShowed(
                    place = SubscriptionsOnBoardingAnalyticPlace.ClientOffer
                )
            }

            override fun onSubscriptionOnBoardingBannerClickOnClientOffer() {
                subscriptionAnalyticEvents.onSubscriptionOnBoardingBannerClick(
                    place = SubscriptionsOnBoardingAnalyticPlace.ClientOffer
                )
            }

            /**
             * A one-to-one mapping of the three dialog types, shared by onShowDialog and the
             * cancel-on-subscribe button event.
             */
            private fun toAnalyticType(
                dialogType: SubscriptionManagementDialogType
            ): SubscriptionDialogAnalyticType {
                return when (dialogType) {
                    SubscriptionManagementDialogType.Cancel -> SubscriptionDialogAnalyticType.CancelDialog
                    SubscriptionManagementDialogType.CancelOnSubscribe -> SubscriptionDialogAnalyticType.CancelOnSubscribe
                    SubscriptionManagementDialogType.ChooseBilling -> SubscriptionDialogAnalyticType.ChooseBillingOnSubscribe
                }
            }

            /**
             * Converts only the billing type before forwarding. ACCOUNT becomes Account, CARD
             * becomes Card, and every other value becomes null, so the event is still sent without
             * a payment type.
             */
            private fun onSubscribe(
                isSuccess: Boolean,
                subscribeFromPlace: SubscribeFromPlace,
                subscriptionPrice: Float,
                subscriptionId: Int,
                subscriptionName: String,
                billingType: BillingTypeEnum
            ) = subscriptionAnalyticEvents.onSubscribe(
                isSuccess,
                subscribeFromPlace,
                subscriptionPrice,
                subscriptionId,
                subscriptionName,
                when (billingType) {
                    BillingTypeEnum.ACCOUNT -> SubscriptionPaymentType.Account
                    BillingTypeEnum.CARD -> SubscriptionPaymentType.Card
                    else -> null
                }
            )

            /**
             * Keeps each offer's name; only the subscription variant also carries the trial flag.
             */
            private fun toOfferAnalyticName(offerNameInfo: OfferNameInfo): OfferNameAnalyticInfo {
                return when (offerNameInfo) {
                    is OfferNameInfo.PurchaseByCoins -> {
                        OfferNameAnalyticInfo.PurchaseByCoins(offerNameInfo.name)
                    }
                    is OfferNameInfo.PurchaseByMoney -> {
                        OfferNameAnalyticInfo.PurchaseByMoney(offerNameInfo.name)
                    }
                    is OfferNameInfo.Subscription -> {
                        OfferNameAnalyticInfo.Subscription(offerNameInfo.name, offerNameInfo.isTrial)
                    }
                }
            }

            /**
             * MultiCard and ReadFragment keep their subscribe button place. ParallelReading maps
             * to a single value with no button detail.
             */
            private fun toAnalyticOfferPlace(
                offerPlace: OfferPlace
            ): OfferAnalyticPlace {
                return when (offerPlace) {
                    is OfferPlace.MultiCard -> {
                        OfferAnalyticPlace.MultiCard(
                            offerPlace.subscribeButtonPlace.toAnalyticPlace()
                        )
                    }
                    is OfferPlace.ReadFragment -> {
                        OfferAnalyticPlace.ReadFragment(
                            offerPlace.subscribeButtonPlace.toAnalyticPlace()
                        )
                    }
                    is OfferPlace.ParallelReading -> OfferAnalyticPlace.ParallelReading
                }
            }

            /**
             * A one-to-one mapping of each button place to the analytics value of the same name,
             * used only by toAnalyticOfferPlace.
             */
            private fun SubscribeButtonPlace.toAnalyticPlace(): SubscribeButtonAnalyticPlace {
                return when (this) {
                    SubscribeButtonPlace.AllOffersFromPriority -> SubscribeButtonAnalyticPlace.AllOffersFromPriority
                    SubscribeButtonPlace.MultiButtonFromMultiCard -> SubscribeButtonAnalyticPlace.MultiButtonFromMultiCard
                    SubscribeButtonPlace.SubscribeFromEndFragmentDialog -> SubscribeButtonAnalyticPlace.SubscribeFromEndFragmentDialog
                    SubscribeButtonPlace.GetFullAccessFromFragment -> SubscribeButtonAnalyticPlace.GetFullAccessFromFragment
                    SubscribeButtonPlace.GetFullAccessFromParallelReading -> SubscribeButtonAnalyticPlace.GetFullAccessFromParallelReading
                    SubscribeButtonPlace.GetFullAccessFromMultiCardDownloadDialog -> SubscribeButtonAnalyticPlace.GetFullAccessFromMultiCardDownloadDialog
                    SubscribeButtonPlace.MifDialog -> SubscribeButtonAnalyticPlace.MifDialog
                }
            }
        }
    }
}
