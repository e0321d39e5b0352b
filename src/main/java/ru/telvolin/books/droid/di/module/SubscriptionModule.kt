/*
 * Adapts app-side repositories, settings, navigation and analytics to the three interfaces the
 * payment feature consumes. Each provider function takes its collaborators and returns a new
 * anonymous object that mostly delegates one call to one collaborator, sometimes under a different
 * method name. The input object supplies data, remote flags and the onboarding setting. The output
 * object drives navigation through ComposeClew, registering a result callback before opening a
 * screen whose outcome it must report. The analytics object translates payment-feature enums into
 * analytic constants and resolves texts with the supplied Context.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.mapToUnit
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ChangeBilling
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionButtonAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionDialogAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionEventState
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionsOnBoardingAnalyticPlace
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi
import ru.telvolin.books.payment.di.api.PaymentInputApi
import ru.telvolin.books.payment.di.api.PaymentOutputApi
import ru.telvolin.books.payment.subscription.Billing
import ru.telvolin.books.payment.subscription.SubscriptionFromPlace
import ru.telvolin.books.payment.subscription.SubscriptionState
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionManagementButtonType
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingOpenedFrom
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingParams
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingScreen
import ru.telvolin.books.wallet.screens.WalletScreen
import ru.telvolin.subscription.roadmap.SubscriptionManagementDialogType

/**
 * Holds no fields, so each provider call builds a fresh implementation that shares state only
 * through the collaborators passed in.
 */
@StabilityInferred(parameters = 1)
class SubscriptionModule {

    /**
     * Builds the read-and-command side the payment feature uses for subscription data, auth status
     * and onboarding state; every member forwards to one of the six collaborators.
     */
    fun provideInputSubscriptionApi(
        paymentUseCase: PaymentUseCase,
        appUserSettings: AppUserSettings,
        authProxy: AuthProxy,
        notificationRepository: NotificationRepository,
        subscriptionsRepository: SubscriptionRepository,
        waterBaseRemoteConfigApi: WaterBaseRemoteConfigApi
    ): PaymentInputApi {
        return object : PaymentInputApi {

            override fun observeAvailableSubscriptions(): Flow<Unit> {
                // Reduced to Unit via mapToUnit, so the payment feature reacts to each emission
                // without receiving the subscription data itself.
                return paymentUseCase.observeAvailableSubscriptions().mapToUnit()
            }

            override fun observeAuthChanging(): Flow<Boolean> {
                return authProxy.observeAuthStatus()
            }

            override suspend fun clientSubscriptionBillingTypesGet(clientSubscriptionsId: Int): Response<ServerData<ClientSubscriptionBillingTypesModel>> {
                // The interface and use case spell the method differently (clientSubscription vs
                // clientSubscriptions) but the id is passed through unchanged.
                return paymentUseCase.clientSubscriptionsBillingTypesGet(clientSubscriptionsId)
            }

            override suspend fun clientSubscriptionBillingTypePut(clientSubscriptionId: Int, billingTypeId: Int): Response<ServerData<Unit>> {
                return paymentUseCase.clientSubscriptionsBillingTypePut(clientSubscriptionId, billingTypeId)
            }

            override suspend fun getSubscriptions(): Response<ServerData<SubscriptionsList>> {
                return subscriptionsRepository.getSubscriptions()
            }

            override suspend fun sendNotification(notification: Notification) {
                notificationRepository.emitNotification(notification)
            }

            override suspend fun cancelSubscription(clientSubscriptionId: Int): Response<ServerData<SubscribeModel>> {
                // Cancelling is implemented as a delete of the client subscription, and the
                // server's SubscribeModel is returned to the caller as-is.
                return paymentUseCase.deleteClientSubscription(clientSubscriptionId)
            }

            override suspend fun repeatClientSubscriptionPay(subscriptionId: Int): Response<ServerData<Unit>> {
                // Repeating payment maps to the use case's tariffication call for the same
                // subscription id.
                return paymentUseCase.clientSubscriptionsTarifficationPut(subscriptionId)
            }

            override fun observeIsNeedSubscriptionOnBoarding(): Flow<Boolean> {
                // Exposes the stored flag that decides whether the subscription-management
                // onboarding is still to be shown.
                return appUserSettings.observeIsNeedManageSubscriptionOnBoarding()
            }

            override suspend fun onCloseSubscriptionOnBoarding() {
                // Writes false to the same setting observed above, so a closed onboarding is
                // remembered in user settings rather than in this object.
                appUserSettings.setIsNeedManageSubscriptionOnBoarding(false)
            }

            override fun isKupalaSpecial(): Boolean {
                // Read from remote config on every call; nothing here caches the value.
                return waterBaseRemoteConfigApi.kupalaSpecial
            }
        }
    }

    /**
     * Builds the navigation side, where each method translates a payment-feature request into
     * ComposeClew actions.
     */
    fun provideOutputSubscriptionApi(
        clew: ComposeClew,
        notificationRepository: NotificationRepository
    ): PaymentOutputApi {
        return object : PaymentOutputApi {

            override fun goToLogin(onLogin: (isSuccess: Boolean) -> Unit) {
                val goToScreen = Login()
                // The key pairs the current top screen's key with the target's key; with no
                // current screen the first part falls back to an empty string.
                val resultKey = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", goToScreen.screenKey.value)
                // The screen result must be a Boolean, anything else is a programming error
                clew.setOnResult(resultKey) { result ->
                    if (result is Boolean) {
                        // Forwards the login screen's Boolean outcome to the caller's callback.
                        onLogin(result)
                    } else {
                        // Any non-Boolean result throws IllegalStateException from inside the
                        // result handler.
                        error("Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${result::class.simpleName}")
                    }
                }
                // The handler is registered before the screen opens, so a result delivered by the
                // login screen finds its listener.
                clew.externalOpen(goToScreen)

            }

            override fun goToWallet(onResult: (isSuccess: Boolean) -> Unit) {
                val goToScreen = WalletScreen()
                // Same key scheme as goToLogin, with the wallet screen as the target.
                val resultKey = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", goToScreen.screenKey.value)
                // The screen result must be a Boolean, anything else is a programming error
                clew.setOnResult(resultKey) { result ->
                    if (result is Boolean) {
                        onResult(result)
                    } else {
                        error("Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${result::class.simpleName}")
                    }
                }
                // Uses externalForward, not the externalOpen used for login, while keeping the
                // same register-then-navigate order.
                clew.externalForward(goToScreen)
            }

            override fun goToSubscriptionsOnBoardingFromSubscriptionManagement() {
                // Tags the onboarding with the SubscriptionManagement origin so the screen knows
                // where it was opened from.
                clew.externalForward(SubscriptionOnBoardingScreen(SubscriptionOnBoardingParams(SubscriptionOnBoardingOpenedFrom.SubscriptionManagement)))
            }

            override fun goToOfflineList() {
                // Switches to the favorites tab first, so the next two actions apply to that tab's
                // stack.
                clew.selectStack(MainTab.FAVORITES)
                // Returning to the stack's local root before pushing keeps the offline list
                // directly above the root instead of on top of whatever was open in that tab.
                clew.backToLocalRoot()
                clew.forward(OfflineFavorite())
            }
        }
    }

    /**
     * Builds the analytics side; most methods forward arguments unchanged, and the rest map
     * feature enums to analytic constants or resolve texts through context.
     */
    fun provideAnalyticsSubscriptionApi(
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        context: Context
    ): PaymentAnalyticsApi {
        return object : PaymentAnalyticsApi {

            override fun onSubscribeClick(
                subscriptionName: String,
                subscriptionPrice: Float,
                subscriptionState: SubscriptionState
            ) {
                // Exhaustive when over SubscriptionState, so a new state fails to compile until it
                // gets an analytic value; Resume is reported as RESUBSCRIBE.
                val state = when (subscriptionState) {
                    SubscriptionState.Subscribe -> SubscriptionEventState.SUBSCRIBE
                    SubscriptionState.Repeat -> SubscriptionEventState.REPEAT
                    SubscriptionState.Resume -> SubscriptionEventState.RESUBSCRIBE
                }
                subscriptionAnalyticEvents.subscribeClick(subscriptionName, subscriptionPrice, state)
            }

            override fun onCancelSubscribe(isSuccess: Boolean, subscriptionId: Int, subscriptionName: String) {
                // Reports cancellation under the analytic name onUnSubscribe, together with its
                // success flag.
                subscriptionAnalyticEvents.onUnSubscribe(isSuccess, subscriptionId, subscriptionName)
            }

            override fun onRepeatPayClick(subscriptionName: String, subscriptionPrice: Float, subscriptionsId: Int) {
                subscriptionAnalyticEvents.onRepeatPayClick(subscriptionName, subscriptionPrice, subscriptionsId)
            }

            override fun onChangeBillingClick(subscriptionId: Int) {
                subscriptionAnalyticEvents.onChangeBillingClick(subscriptionId)
            }

            override fun onChangeBillingOnAccountMtsClick() {
                subscriptionAnalyticEvents.onChangeBillingAccountMtsClick()
            }

            override fun onChangeBillingOnCardClick() {
                subscriptionAnalyticEvents.onChangeBillingCardClick()
            }

            override fun onCancelChangeBillingClick() {
                subscriptionAnalyticEvents.onCancelChangeBillingClick()
            }

            override fun onChangeBilling(billingType: Billing, isSuccess: Boolean) {
                // Each Billing value maps to the ChangeBilling constant of the same name, for
                // example Billing.Card becomes ChangeBilling.Card.
                val billing = when (billingType) {
                    Billing.Card -> ChangeBilling.Card
                    Billing.AccountMts -> ChangeBilling.AccountMts
                }
                subscriptionAnalyticEvents.onChangeBilling(isSuccess, billing)
            }

            override fun onSubscriptionManagementOpen(subName: String?, statusName: String?, isTrial: Boolean?) {
                // Nullable fields go through unchanged, so the event gets nulls when management
                // opens without subscription details.
                subscriptionAnalyticEvents.onOpenSubscriptionManagement(subName, statusName, isTrial)
            }

            override fun onSubscribeFromSubscriptionScreen(
                isSuccess: Boolean,
                place: SubscriptionFromPlace?,
                subscriptionPrice: Float,
                subscriptionId: Int,
                subscriptionName: String,
                currency: String,
                billingType: BillingTypeEnum,
                isTrial: Boolean
            ) {
                // A null place means the subscription screen itself: null becomes
                // SubscriptionsScreen, while FeedBanner stays FeedBanner.
                val place1 = when (place) {
                    null -> SubscribeFromPlace.SubscriptionsScreen
                    SubscriptionFromPlace.FeedBanner -> SubscribeFromPlace.FeedBanner
                }
                // The general subscribe event is sent on both success and failure; only the events
                // below depend on isSuccess.
                onSubscribe(isSuccess, place1, subscriptionPrice, subscriptionId, subscriptionName, billingType)

                if (isSuccess) {
                    // One timestamp is taken and shared, so both test events carry the same time.
                    val timestamp = System.currentTimeMillis()
                    appsFlyerAnalyticEvents.testSubscribe(subscriptionName = subscriptionName, isTrial = isTrial, timeStamp = timestamp)
                    subscriptionAnalyticEvents.testSubscribeEvent(subscriptionName = subscriptionName, isTrial = isTrial, timestamp = timestamp)
                    // The price is truncated, not rounded, before turning into text: 199.99f
                    // becomes 199, sent as "199".
                    appsFlyerAnalyticEvents.onSubscribe(subscriptionName, currency, subscriptionPrice.toInt().toString())
                    appsFlyerAnalyticEvents.onSubscribeSpecific(subscriptionName, currency, subscriptionPrice.toInt().toString())
                }
            }

            override fun onSubscriptionButtonOnSubscriptionManagementShow(buttonType: SubscriptionManagementButtonType) {
                // The button type is mapped to its analytic counterpart by the toAnalyticType
                // overload for buttons.
                subscriptionAnalyticEvents.onSubscriptionButtonOnSubscriptionManagementShow(toAnalyticType(buttonType))
            }

            override fun onSubscriptionButtonOnSubscriptionManagementClick(buttonType: SubscriptionManagementButtonType) {
                subscriptionAnalyticEvents.onSubscriptionButtonOnSubscriptionManagementClick(toAnalyticType(buttonType))
            }

            override fun onSubscribeOrUnsubscribeClick(
                buttonType: SubscriptionManagementButtonType,
                subName: String,
                isTrial: Boolean
            ) {
                // Same button mapping as the show and click events, with the subscription name and
                // trial flag added.
                subscriptionAnalyticEvents.onSubscribeOrUnsubscribeClick(toAnalyticType(buttonType), subName, isTrial)
            }

            override fun onShowDialog(
                dialogType: SubscriptionManagementDialogType,
                subscriptionName: String,
                isTrial: Boolean
            ) {
                // Resolved by the dialog overload of toAnalyticType, chosen by the argument's
                // type.
                subscriptionAnalyticEvents.onShowDialog(toAnalyticType(dialogType), subscriptionName, isTrial)
            }

            override fun onClickButtonInCancelOnSubscribeDialog(
                buttonText: TextModel,
                dialogType: SubscriptionManagementDialogType
            ) {
                // The button's TextModel is resolved with the injected context, so the event holds
                // the text as shown to the user in the current locale.
                subscriptionAnalyticEvents.onButtonClickOnCancelOnSubscribeDialog(buttonText.asString(context), toAnalyticType(dialogType))
            }

            override fun onClickButtonInChooseBillingDialog(buttonText: TextModel) {
                // Same text resolution as above, with no dialog type since this event covers only
                // the choose-billing dialog.
                subscriptionAnalyticEvents.onButtonClickOnChooseBillingDialog(buttonText.asString(context))
            }

            override fun onSubscriptionOnBoardingBannerShowedOnSubscriptionManagement() {
                // Both onboarding banner events are fixed to the SubscriptionManagement place; no
                // other place is reported from this object.
                subscriptionAnalyticEvents.onSubscriptionOnBoardingBannerShowed(SubscriptionsOnBoardingAnalyticPlace.SubscriptionManagement)
            }

            override fun onSubscriptionOnBoardingBannerClickOnSubscriptionManagement() {
                subscriptionAnalyticEvents.onSubscriptionOnBoardingBannerClick(SubscriptionsOnBoardingAnalyticPlace.SubscriptionManagement)
            }

            /**
             * Exhaustive one-to-one mapping, so adding a button type forces a matching analytic
             * constant; the spellings on the two sides do not always match.
             */
            private fun toAnalyticType(buttonType: SubscriptionManagementButtonType): SubscriptionButtonAnalyticType {
                return when (buttonType) {
                    SubscriptionManagementButtonType.PovtoritOplatu -> SubscriptionButtonAnalyticType.PovtoritOplatu
                    SubscriptionManagementButtonType.VosobnovitPodpisku -> SubscriptionButtonAnalyticType.VosobnovitPodpisku
                    SubscriptionManagementButtonType.PrivyazatCartu -> SubscriptionButtonAnalyticType.PrivyzatCartu
                    SubscriptionManagementButtonType.SmenitSposobOplati -> SubscriptionButtonAnalyticType.SmenitSposobOplati
                    SubscriptionManagementButtonType.Podpisatsya -> SubscriptionButtonAnalyticType.Podpisatisya
                    SubscriptionManagementButtonType.OtmenitPodpusku -> SubscriptionButtonAnalyticType.OtmenitPodpusku
                }
            }

            /**
             * Maps dialog types for analytics; ChooseBilling is reported as
             * ChooseBillingOnSubscribe and Cancel as CancelDialog.
             */
            private fun toAnalyticType(dialogType: SubscriptionManagementDialogType): SubscriptionDialogAnalyticType {
                return when (dialogType) {
                    SubscriptionManagementDialogType.Cancel -> SubscriptionDialogAnalyticType.CancelDialog
                    SubscriptionManagementDialogType.CancelOnSubscribe -> SubscriptionDialogAnalyticType.CancelOnSubscribe
                    SubscriptionManagementDialogType.ChooseBilling -> SubscriptionDialogAnalyticType.ChooseBillingOnSubscribe
                }
            }

            /**
             * Shared by onSubscribeFromSubscriptionScreen, which calls it after resolving the
             * place so the general subscribe event always has one.
             */
            private fun onSubscribe(
                isSuccess: Boolean,
                subscribeFromPlace: SubscribeFromPlace,
                subscriptionPrice: Float,
                subscriptionId: Int,
                subscriptionName: String,
                billingType: BillingTypeEnum
            ) {
                // Only ACCOUNT and CARD have payment types; every other BillingTypeEnum value
                // gives null, and the event is still sent with a null type.
                val type = when (billingType) {
                    BillingTypeEnum.ACCOUNT -> SubscriptionPaymentType.Account
                    BillingTypeEnum.CARD -> SubscriptionPaymentType.Card
                    else -> null
                }
                subscriptionAnalyticEvents.onSubscribe(isSuccess, subscribeFromPlace, subscriptionPrice, subscriptionId, subscriptionName, type)
            }
        }
    }

}
