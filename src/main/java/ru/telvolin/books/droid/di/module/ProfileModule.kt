/*
 * Builds the objects that the profile feature and the promo code roadmap use to reach app-level
 * repositories, media storages, settings and analytics, for a dependency container to call. The
 * module keeps no fields, so each provider works only from its parameters. The input providers
 * hand data sources to implementation classes, and the output providers wrap a ComposeClew. The
 * analytics provider returns an anonymous object that forwards profile events to the app's event
 * classes and turns feature enums into metrics enums. providePromoCodeRoadMapFactory needs the
 * three promo code APIs, so their providers must be resolved before it.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.mediastorage.BookStorage
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.mediastorage.PressStorage
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.AdultRepository
import ru.telvolin.books.droid.source.repository.IdTokenRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.ProfileRepository
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository
import ru.telvolin.books.droid.source.repository.payment.PromoCodeRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBannerType
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.profile.ProfileAnalyticEvent
import ru.telvolin.books.metrics.events.common.category.promocode.PromoCodeAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionBannerCardType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionButtonAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionDialogAnalyticType
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.profile.di.api.AnalyticProfileApi
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.books.profile.di.api.OutputProfileApi
import ru.telvolin.books.profile.screens.main.ProfileSubscriptionButtonType
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppRatingSettings
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapAnalyticsApi
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapImpl
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapInputApi
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapOutputApi
import ru.telvolin.subscription.roadmap.SubscriptionManagementDialogType

@StabilityInferred(parameters = 1)
class ProfileModule {

    /**
     * Each parameter goes unchanged into InputProfileApiImpl, which also receives the app
     * coroutine scope and the application-facing Context. A dependency added here has to be added
     * to the constructor as well.
     */
    fun provideInputProfileApi(
        profileRepository: ProfileRepository,
        paymentUseCase: PaymentUseCase,
        offlineContentProxy: OfflineContentProxy,
        coinsRepository: CoinsRepository,
        authProxy: AuthProxy,
        idTokenRepository: IdTokenRepository,
        appCommonSettings: AppCommonSettings,
        settingsDataProvider: SettingsDataProvider,
        playerDownloadManager: PlayerDownloadManager,
        appRatingSettings: AppRatingSettings,
        purchasedContentRepository: PurchasedContentRepository,
        context: Context,
        adultRepository: AdultRepository,
        ownStorage: OwnStorage,
        pressStorage: PressStorage,
        bookStorage: BookStorage,
        summaryStorage: SummaryStorage,
        schoolStorage: SchoolStorage,
        comicsStorage: ComicsStorage,
        notificationRepository: NotificationRepository,
        appScope: AppCoroutineScope,
        schoolRepository: SchoolRepository,
        subscriptionRepository: SubscriptionRepository
    ): InputProfileApi {
        // The arguments are named, so they do not have to follow the order of the parameters
        // above. The parameter order here differs from the argument order, and positional
        // arguments would risk mixing up values of the same type.
        return InputProfileApiImpl(
            authProxy = authProxy,
            paymentUseCase = paymentUseCase,
            coinsRepository = coinsRepository,
            schoolRepository = schoolRepository,
            profileRepository = profileRepository,
            idTokenRepository = idTokenRepository,
            purchasedContentRepository = purchasedContentRepository,
            bookStorage = bookStorage,
            pressStorage = pressStorage,
            summaryStorage = summaryStorage,
            schoolStorage = schoolStorage,
            ownStorage = ownStorage,
            comicsStorage = comicsStorage,
            playerDownloadManager = playerDownloadManager,
            offlineContentProxy = offlineContentProxy,
            subscriptionRepository = subscriptionRepository,
            appCommonSettings = appCommonSettings,
            settingsDataProvider = settingsDataProvider,
            context = context,
            appRatingSettings = appRatingSettings,
            appScope = appScope,
            adultRepository = adultRepository,
            notificationRepository = notificationRepository
        )
    }

    /**
     * The arguments are positional, and context comes before appRatingSettings, the reverse of
     * this method's parameter order. Any change to OutputProfileApiImpl's constructor order must
     * be mirrored here.
     */
    fun provideOutputProfileApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
        appRatingSettings: AppRatingSettings,
        context: Context,
    ): OutputProfileApi {
        // The result is built from clew, settingsDataProvider, context and appRatingSettings only;
        // no repositories go into the output side.
        return OutputProfileApiImpl(clew, settingsDataProvider, context, appRatingSettings)
    }

    /**
     * Builds the profile analytics API as an anonymous object. Each override translates one
     * profile UI event into a call on LoginAnalyticEvents, ProfileAnalyticEvent,
     * SubscriptionAnalyticEvents or AppMetricaAgent. The captured context is used only to turn
     * TextModel button labels into strings.
     */
    fun provideAnalyticsProfileApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        profileAnalyticEvent: ProfileAnalyticEvent,
        appMetricaAgent: AppMetricaAgent,
        context: Context,
    ): AnalyticProfileApi = object : AnalyticProfileApi {

        override fun onLoginButtonClick(isFromPopup: Boolean) {
            // The tap place is fixed to PROFILE, so every login click reported through this API is
            // attributed to the profile screen, whether or not it came from a popup.
            loginAnalyticEvents.onLoginButtonClick(isFromPopup, LoginTapPlace.PROFILE)
        }

        override fun onProfileOpen() {
            profileAnalyticEvent.onProfileScreenOpen()
        }

        override fun onSubscriptionCardShow(
            subName: String,
            isTrial: Boolean,
            statusName: String,
        ) {
            // The subscription name, trial flag and status name are passed through as given; no
            // check is made for empty strings.
            subscriptionAnalyticEvents.onSubscriptionCardShow(subName, isTrial, statusName)
        }

        override fun onAllServicesClicked() {
            profileAnalyticEvent.onAllServicesClicked()
        }

        override fun onSubscriptionBannerShowed(bannerType: SubscriptionBannerType) {
            // Showing and clicking a banner both go through the same mapping helper, so the two
            // events always carry the same card type for the same banner.
            subscriptionAnalyticEvents.onSubscriptionBannerCardShow(bannerType.toSubscriptionBannerCardType())
        }

        override fun onBannerButtonClick(bannerType: SubscriptionBannerType) {
            subscriptionAnalyticEvents.onSubscriptionBannerButtonClick(bannerType.toSubscriptionBannerCardType())
        }

        override fun onPaidBookShowed(count: Int, isFreeze: Boolean) {
            // The count and the freeze flag pass through unchanged; zero or negative counts are
            // not filtered here.
            subscriptionAnalyticEvents.onShowPaidBooks(count, isFreeze)
        }

        override fun onPaidBookButtonClick(count: Int, isFreeze: Boolean) {
            subscriptionAnalyticEvents.onPaidBooksClick(count, isFreeze)
        }

        override fun onSubscriptionButtonShow(buttonType: ProfileSubscriptionButtonType) {
            // The profile button type is first converted to the metrics enum, because
            // SubscriptionAnalyticEvents takes SubscriptionButtonAnalyticType, not the profile
            // screen's own type.
            val type = buttonType.toAnalyticType()
            subscriptionAnalyticEvents.onSubscriptionButtonOnProfileShow(type)
        }

        override fun onSubscriptionButtonClick(buttonType: ProfileSubscriptionButtonType) {
            val type = buttonType.toAnalyticType()
            subscriptionAnalyticEvents.onSubscriptionButtonClick(type)
        }

        override fun onChatEvent(name: String, params: Map<String, String>) {
            // Chat events skip the typed event classes and go directly to AppMetricaAgent as an
            // integration event, with the name and string map forwarded unchanged.
            appMetricaAgent.sendIntegrationEvent(name, params)
        }

        override fun onShowDialog(
            dialogType: SubscriptionManagementDialogType,
            subscriptionName: String,
            isTrial: Boolean,
        ) {
            // Only the dialog type is translated; the subscription name and trial flag are
            // reported as received.
            subscriptionAnalyticEvents.onShowDialog(dialogType.toAnalyticType(), subscriptionName, isTrial)
        }

        override fun onClickButtonInCancelOnSubscribeDialog(
            buttonText: TextModel,
            dialogType: SubscriptionManagementDialogType,
        ) {
            // The label is resolved with the captured context when the click is reported, so
            // analytics receives the text that asString produces then, not the TextModel itself.
            subscriptionAnalyticEvents.onButtonClickOnCancelOnSubscribeDialog(buttonText.asString(context), dialogType.toAnalyticType())
        }

        override fun onClickButtonInChooseBillingDialog(buttonText: TextModel) {
            // The button text is the only value reported for this dialog, and it is resolved the
            // same way as in the cancel dialog handler.
            subscriptionAnalyticEvents.onButtonClickOnChooseBillingDialog(buttonText.asString(context))
        }

        // The when is used as an expression without an else branch. If SubscriptionBannerType
        // gains a value, this mapping stops compiling until a matching card type is added.
        private fun SubscriptionBannerType.toSubscriptionBannerCardType() = when (this) {
            SubscriptionBannerType.Trial -> SubscriptionBannerCardType.Trial
            SubscriptionBannerType.Regular -> SubscriptionBannerCardType.Regular
        }

        // Maps the subscription management dialog to the metrics enum, and the names differ: for
        // example, ChooseBilling is reported as ChooseBillingOnSubscribe and Cancel as
        // CancelDialog.
        private fun SubscriptionManagementDialogType.toAnalyticType(): SubscriptionDialogAnalyticType = when (this) {
            SubscriptionManagementDialogType.Cancel -> SubscriptionDialogAnalyticType.CancelDialog
            SubscriptionManagementDialogType.CancelOnSubscribe -> SubscriptionDialogAnalyticType.CancelOnSubscribe
            SubscriptionManagementDialogType.ChooseBilling -> SubscriptionDialogAnalyticType.ChooseBillingOnSubscribe
        }

        // Maps each profile button type to the metrics value of the same name. It is exhaustive
        // without an else branch, so a new button type must be mapped here before the code
        // compiles.
        private fun ProfileSubscriptionButtonType.toAnalyticType(): SubscriptionButtonAnalyticType = when (this) {
            ProfileSubscriptionButtonType.UpravleniePodpiskoy -> SubscriptionButtonAnalyticType.UpravleniePodpiskoy
            ProfileSubscriptionButtonType.PovtoritOplatu -> SubscriptionButtonAnalyticType.PovtoritOplatu
            ProfileSubscriptionButtonType.VosobnovitPodpisku -> SubscriptionButtonAnalyticType.VosobnovitPodpisku
            ProfileSubscriptionButtonType.RasshiritPodpisku -> SubscriptionButtonAnalyticType.RasshiritPodpisku
        }
    }

    /**
     * Gives the promo code roadmap its data access: promo code, subscription, notification and
     * purchased content repositories plus AuthProxy, passed by name in a different order from the
     * parameters.
     */
    fun providePromoCodeRoadmapInputApi(
        promoCodeRepository: PromoCodeRepository,
        subscriptionRepository: SubscriptionRepository,
        authProxy: AuthProxy,
        notificationRepository: NotificationRepository,
        purchasedContentRepository: PurchasedContentRepository,
    ): PromoCodeRoadmapInputApi = ProfileModulePromoCodeRoadmapInputApi(
        promoCodeRepository = promoCodeRepository,
        subscriptionRepository = subscriptionRepository,
        notificationRepository = notificationRepository,
        purchasedContentRepository = purchasedContentRepository,
        authProxy = authProxy
    )

    /**
     * Promo code analytics combine screen-level events with promo code events; the implementation
     * receives both sinks by name.
     */
    fun providePromoCodeRoadmapAnalyticsApi(
        screenAnalyticEvents: ScreenAnalyticEvents,
        promoCodeAnalyticEvents: PromoCodeAnalyticEvents,
    ): PromoCodeRoadmapAnalyticsApi = PromoCodeRoadmapAnalyticsApiImpl(
        screenAnalyticEvents = screenAnalyticEvents,
        promoCodeAnalyticEvents = promoCodeAnalyticEvents
    )

    /**
     * The promo code output side depends only on ComposeClew, like the profile output API above.
     */
    fun providePromoCodeRoadmapOutputApi(
        clew: ComposeClew,
    ): PromoCodeRoadmapOutputApi = ProfileModulePromoCodeRoadmapOutputApi(clew)

    /**
     * PromoCodeRoadmapImpl is returned as the roadmap factory. Its arguments are positional in the
     * order input, output, analytics, so that order must match its constructor.
     */
    fun providePromoCodeRoadMapFactory(
        promoCodeRoadmapInputApi: PromoCodeRoadmapInputApi,
        promoCodeRoadmapOutputApi: PromoCodeRoadmapOutputApi,
        promoCodeRoadmapAnalyticsApi: PromoCodeRoadmapAnalyticsApi,
    ): PromoCodeRoadmap.Factory = PromoCodeRoadmapImpl(
        promoCodeRoadmapInputApi,
        promoCodeRoadmapOutputApi,
        promoCodeRoadmapAnalyticsApi
    )
}
