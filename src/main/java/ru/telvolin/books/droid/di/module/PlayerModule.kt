/*
 * Dagger module that wires the audio player feature: the service state manager, the download
 * manager, the data source provider, the input, output and analytics APIs, and small APIs for the
 * end-of-content dialog, the payment roadmap, the coin-purchase roadmap and the streaming
 * onboarding. The download manager takes the input API as a Lazy, and the input API in turn takes
 * the download manager. The Lazy lets Dagger resolve this cycle. None of these methods carries a
 * scope annotation, so each injection gets a new instance. State held inside the anonymous
 * end-dialog and pay-roadmap objects is therefore not shared between separate injection sites.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Lazy
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.PodcastProxy
import ru.telvolin.books.droid.source.repository.ContentFilesRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.NotificationUseCase
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.PlayerDownloadManagerImpl
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.player.service.player.PlayerDataSourceProvider
import ru.telvolin.books.player.service.player.PlayerDataSourceProviderImpl
import ru.telvolin.books.player.ui.EndDialogPlayerApi
import ru.telvolin.books.player.ui.EndDialogPlayerState
import ru.telvolin.books.player.ui.PaymentRoadMapApi
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.settings.PlayerStyleSettings
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

@Module
@StabilityInferred(parameters = 1)
class PlayerModule {

    /**
     * Built from the application Context alone, with no other player dependencies.
     */
    @Provides
    fun providePlayerServiceController(context: Context): PlayerServiceStateManager =
        PlayerServiceStateManager(context)

    /**
     * The input API arrives as a Lazy because providesPlayerInputApi itself needs a
     * PlayerDownloadManager. Requesting it directly here would form a dependency cycle that Dagger
     * rejects.
     */
    @Provides
    fun providePlayerDownloadController(
        context: Context,
        dataSourceProvider: PlayerDataSourceProvider,
        inputApi: Lazy<PlayerInputApi>,
        analyticsApi: PlayerAnalyticsApi,
    ): PlayerDownloadManager =
        PlayerDownloadManagerImpl(context, dataSourceProvider, inputApi, analyticsApi)

    /**
     * Provides the same kind of data source provider that providePlayerDownloadController receives
     * as its dataSourceProvider parameter.
     */
    @Provides
    fun providePlayerDataSourceProvider(
        context: Context,
    ): PlayerDataSourceProvider =
        PlayerDataSourceProviderImpl(context)

    /**
     * Maps the injected notification, settings and navigation helpers by name onto
     * PlayerOutputApiImpl.
     */
    @Provides
    fun providesPlayerOutputApi(
        notificationRepository: NotificationRepository,
        settingsDataProvider: SettingsDataProvider,
        appCommonSettings: AppCommonSettings,
        clew: ComposeClew,
    ): PlayerOutputApi = PlayerOutputApiImpl(
        notificationRepository = notificationRepository,
        clew = clew,
        settingsDataProvider = settingsDataProvider,
        appCommonSettings = appCommonSettings
    )

    /**
     * Arguments reach PlayerAnalyticsApiImpl by position, in that constructor's order rather than
     * this method's parameter order. A reordered constructor must be matched here.
     */
    @Provides
    fun providesPlayerAnalyticsApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        screenAnalyticEvents: ScreenAnalyticEvents,
        playerAnalyticEvents: PlayerAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        context: Context,
        clew: ComposeClew,
    ): PlayerAnalyticsApi =
        PlayerAnalyticsApiImpl(
            clew,
            screenAnalyticEvents,
            playerAnalyticEvents,
            loginAnalyticEvents,
            appsFlyerAnalyticEvents,
            contentAnalyticEvents,
            subscriptionAnalyticEvents,
            context
        )

    /**
     * Uses named arguments, so the order here does not need to follow the constructor.
     * playerDownloadManager comes from providePlayerDownloadController, which closes the Lazy
     * cycle described above.
     */
    @Provides
    fun providesPlayerInputApi(
        context: Context,
        contentFilesRepository: ContentFilesRepository,
        authProxy: AuthProxy,
        offlineContentProxy: OfflineContentProxy,
        currentBookProxy: CurrentBookProxy,
        notificationUseCase: NotificationUseCase,
        octopus: Octopus,
        playerStyleSettings: PlayerStyleSettings,
        appCommonSettings: AppCommonSettings,
        appUserSettings: AppUserSettings,
        appScope: AppCoroutineScope,
        subscriptionRepository: SubscriptionRepository,
        paymentUseCase: PaymentUseCase,
        playerDownloadManager: PlayerDownloadManager,
        settingsDataProvider: SettingsDataProvider,
        settingsRepository: SettingsRepository,
        podcastProxy: PodcastProxy,
        audioPositionProxy: AudioPositionProxy,
    ): PlayerInputApi =
        PlayerInputApiImpl(
            offlineContentProxy = offlineContentProxy,
            playerDownloadManager = playerDownloadManager,
            audioPositionProxy = audioPositionProxy,
            appScope = appScope,
            context = context,
            authProxy = authProxy,
            appCommonSettings = appCommonSettings,
            currentBookProxy = currentBookProxy,
            notificationUseCase = notificationUseCase,
            octopus = octopus,
            playerStyleSettings = playerStyleSettings,
            subscriptionRepository = subscriptionRepository,
            paymentUseCase = paymentUseCase,
            settingsDataProvider = settingsDataProvider,
            settingsRepository = settingsRepository,
            appUserSettings = appUserSettings,
            contentFilesRepository = contentFilesRepository,
            podcastProxy = podcastProxy
        )

    /**
     * Holds the dialog state in memory and exposes it as a read-only StateFlow that the UI
     * observes.
     */
    @Provides
    fun provideEndDialogPlayerApi(
        clew: ComposeClew,
        appScope: AppCoroutineScope,
    ): EndDialogPlayerApi =
        object : EndDialogPlayerApi {
            // Starts Hidden, so a new observer sees no dialog until showEndDialog runs.
            private val dialogState: MutableStateFlow<EndDialogPlayerState> = MutableStateFlow(EndDialogPlayerState.Hidden)
            // Set by showEndDialog and reset by clearData. It is kept separately from the UI state
            // flow.
            private var currentContent: MediaContentWithAuthors? = null
            override fun observeEndDialog(): StateFlow<EndDialogPlayerState> =
                dialogState.asStateFlow()

            // Stores the content and publishes Visible with the login flag and the UI entity.
            override fun showEndDialog(
                content: MediaContentWithAuthors,
                isLogin: Boolean,
                entity: FragmentEndDialogUiEntity,
            ) {
                // Both assignments run inside a coroutine on the app scope. They take effect when
                // that scope's dispatcher runs the coroutine, not necessarily before this method
                // returns.
                appScope.launch {
                    currentContent = content
                    dialogState.value = EndDialogPlayerState.Visible(isLogin, entity)
                }
            }

            // A dismissal forgets the stored content as well as hiding the dialog.
            override fun onDismissEndDialog() {
                clearData()
                dialogState.value = EndDialogPlayerState.Hidden
            }

            // Unlike onDismissEndDialog, this only hides the dialog and leaves currentContent as
            // it was.
            override fun closeDialog() {
                dialogState.value = EndDialogPlayerState.Hidden
            }

            // Has an effect only while the dialog is Visible. When Hidden, the call does nothing,
            // so there is no hidden loading state to show later.
            override fun setIsLoading() {
                val formerState = dialogState.value
                if (formerState is EndDialogPlayerState.Visible) {
                    val entity = toLoadingButtons(formerState.fragmentEndDialogUiEntity)
                    dialogState.value = EndDialogPlayerState.Visible(formerState.isLogin, entity)
                }
            }

            // Sets isLoading only on buttons whose action is a purchase by money or by coins, and
            // explicitly false on every other button. For example, a main PURCHASEBYMONEY button
            // with an additional button of another action gives main isLoading = true and
            // additional isLoading = false. A null additional button stays null.
            private fun toLoadingButtons(entity: FragmentEndDialogUiEntity): FragmentEndDialogUiEntity {
                val mainIsLoading = entity.mainButtons.action == ButtonActionUiEntity.PURCHASEBYMONEY ||
                        entity.mainButtons.action == ButtonActionUiEntity.PURCHASEBYCOINS
                val additionalIsLoading =
                    entity.additionalButton?.action == ButtonActionUiEntity.PURCHASEBYMONEY ||
                            entity.additionalButton?.action == ButtonActionUiEntity.PURCHASEBYCOINS
                return entity.copy(
                    mainButtons = entity.mainButtons.copy(isLoading = mainIsLoading),
                    additionalButton = entity.additionalButton?.copy(isLoading = additionalIsLoading)
                )
            }

            // Only the stored content is reset; the visible state is untouched.
            override fun clearData() {
                currentContent = null
            }
        }

    /**
     * Publishes the injected PayRoadmap through a nullable StateFlow. Observers see null until
     * initRoadMap runs and again after clearRoadMap.
     */
    @Provides
    fun providePayRoadMapPlayerApi(
        payRoadmap: PayRoadmap,
        appScope: AppCoroutineScope,
    ): PaymentRoadMapApi =
        object : PaymentRoadMapApi {
            // Null means no payment flow is active for the player.
            private val payRoadMap: MutableStateFlow<PayRoadmap?> = MutableStateFlow(null)

            override fun observePaymentRoadMap(): StateFlow<PayRoadmap?> {
                return payRoadMap.asStateFlow()
            }

            override fun initRoadMap(
                priceValueHolder: PriceValueHolder,
                content: MediaContent,
                initPurchasePlace: InitPurchasePlace,
            ) {
                // Publishes the roadmap first and then initialises it through the flow's current
                // value. The safe call skips init if the value is null at that moment.
                appScope.launch {
                    payRoadMap.value = payRoadmap
                    payRoadMap.value?.init(
                        priceValueHolder,
                        initPurchasePlace,
                        content.toPayAnalyticData(),
                    )
                }
            }

            // Only unpublishes the roadmap. The injected PayRoadmap object is kept, so a later
            // initRoadMap republishes and re-inits that same instance.
            override fun clearRoadMap() {
                payRoadMap.value = null
            }
        }

    /**
     * Delegates to PurchaseByCoinsRoadMapPlayerApiImpl with the roadmap factory and the app
     * coroutine scope.
     */
    @Provides
    fun providePurchaseByCoinsMapPlayerApi(
        purchaseByCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory,
        appCoroutineScope: AppCoroutineScope,
    ): PurchaseByCoinsRoadMapPlayerApi {
        return PurchaseByCoinsRoadMapPlayerApiImpl(purchaseByCoinsRoadMapFactory, appCoroutineScope)
    }

    /**
     * Backed only by the user settings, which PlayerModuleStreamingOnboardingPlayerApi receives.
     */
    @Provides
    fun provideStreamingOnboardingPlayerApi(appUserSettings: AppUserSettings): StreamingOnboardingPlayerApi {
        return PlayerModuleStreamingOnboardingPlayerApi(appUserSettings)
    }
}
