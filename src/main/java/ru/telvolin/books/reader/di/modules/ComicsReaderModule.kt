/*
 * Wires the comics reader's Dagger graph. One method gathers the injected controllers and passes
 * them, with the coroutine scope, to a single ControllerCreator. The remaining methods expose the
 * reader's content and narrow interface views of providers and producers. Each view method returns
 * its argument unchanged, so a consumer asking for an event, action or observe interface receives
 * the concrete provider or producer Dagger builds for that parameter. Every parameter is resolved
 * from the component, so each concrete type must itself be injectable there.
 */
package ru.telvolin.books.reader.di.modules

import dagger.Module
import dagger.Provides
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.di.AppComicsReaderData
import ru.telvolin.books.reader.service.ppc.controllers.ActionsBottomSheetController
import ru.telvolin.books.reader.service.ppc.controllers.AppAnalyticsController
import ru.telvolin.books.reader.service.ppc.controllers.AppBottomSheetStateController
import ru.telvolin.books.reader.service.ppc.controllers.BookmarksController
import ru.telvolin.books.reader.service.ppc.controllers.CatalogController
import ru.telvolin.books.reader.service.ppc.controllers.ContentTimerController
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController
import ru.telvolin.books.reader.service.ppc.controllers.DownloadController
import ru.telvolin.books.reader.service.ppc.controllers.FragmentEndDialogController
import ru.telvolin.books.reader.service.ppc.controllers.FullController
import ru.telvolin.books.reader.service.ppc.controllers.LoginController
import ru.telvolin.books.reader.service.ppc.controllers.MenuActionsController
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController
import ru.telvolin.books.reader.service.ppc.controllers.OnBoardController
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController
import ru.telvolin.books.reader.service.ppc.controllers.PdfSettingsController
import ru.telvolin.books.reader.service.ppc.controllers.PositionController
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController
import ru.telvolin.books.reader.service.ppc.controllers.PurchaseController
import ru.telvolin.books.reader.service.ppc.controllers.ReadServiceController
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController
import ru.telvolin.books.reader.service.ppc.controllers.SubscriptionBtnController
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController
import ru.telvolin.books.reader.service.ppc.controllers.WishLoginDialogController
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogEventProducer
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogProducer
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapEventProducer
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapProducer
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapEventProducer
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapProducer
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnEventProducer
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnProducer
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogEventProducer
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogProducer
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsProvider
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.BookmarksProvider
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogProvider
import ru.telvolin.books.reader.service.ppc.providers.FullEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.FullProviderImpl
import ru.telvolin.books.reader.service.ppc.providers.LoginEventProvider
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LoginProviderImpl
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountEventProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

@Module
internal class ComicsReaderModule {

    /**
     * No scope annotation is present, so each request for ControllerCreator builds a new one.
     * Whether the controllers inside it are shared depends on their own scoping. A new controller
     * needs both a parameter here and an entry in the list below. A parameter that is never listed
     * is still constructed, but ControllerCreator never receives it.
     */
    @Provides
    fun provideMainController(
        scope: ComicsCoroutineScope,
        fullController: FullController,
        downloadController: DownloadController,
        loginController: LoginController,
        wishLoginDialogController: WishLoginDialogController,
        analyticsController: AppAnalyticsController,
        positionController: PositionController,
        menuStateController: MenuStateController,
        menuActionsController: MenuActionsController,
        pdfSettingsController: PdfSettingsController,
        subscriptionBtnController: SubscriptionBtnController,
        bottomSheetStateController: AppBottomSheetStateController,
        actionsBottomSheetController: ActionsBottomSheetController,
        readerStateController: ReaderStateController,
        currentReadingBookController: CurrentReadingBookController,
        stopAndClosePlayerController: StopAndClosePlayerController,
        timerController: ContentTimerController,
        catalogController: CatalogController,
        pdfCommandsController: PdfCommandsController,
        progressController: ProgressController,
        readServiceController: ReadServiceController,
        fragmentEndDialogController: FragmentEndDialogController,
        systemBarVisibilityController: SystemBarVisibilityController,
        onBoardController: OnBoardController,
        purchaseController: PurchaseController,
        bookmarksController: BookmarksController,
    ): ControllerCreator {
        // ControllerCreator sees the list order, not the parameter order, and the two differ. For
        // example, wishLoginDialogController is the fourth parameter but the seventh entry.
        // Likewise, systemBarVisibilityController comes before onBoardController as a parameter
        // but after it in the list.
        return ControllerCreator(
            scope,
            listOf(
                fullController,
                downloadController,
                loginController,
                positionController,
                menuStateController,
                menuActionsController,
                wishLoginDialogController,
                analyticsController,
                pdfSettingsController,
                bottomSheetStateController,
                subscriptionBtnController,
                readerStateController,
                currentReadingBookController,
                timerController,
                stopAndClosePlayerController,
                catalogController,
                pdfCommandsController,
                progressController,
                fragmentEndDialogController,
                actionsBottomSheetController,
                readServiceController,
                onBoardController,
                systemBarVisibilityController,
                purchaseController,
                bookmarksController,
            ),
        )
    }

    /**
     * Lets classes inject MediaContentWithAuthors directly instead of depending on the whole
     * AppComicsReaderData. That type must itself be available in the component.
     */
    @Provides
    fun provideContent(appComicsReaderData: AppComicsReaderData): MediaContentWithAuthors = appComicsReaderData.content

    /**
     * AppAnalyticsProvider is exposed under two interfaces. If that class is scoped, both views
     * share one object. If it is unscoped, each injection point gets its own instance, and state
     * written through one view is not seen through the other.
     */
    @Provides
    fun provideAppAnalyticsActionProvider(provider: AppAnalyticsProvider): AppAnalyticsActionProvider = provider

    @Provides
    fun provideAppAnalyticsObserveProvider(provider: AppAnalyticsProvider): AppAnalyticsObserveProvider = provider

    /**
     * Same pattern for bookmarks: the event and observe interfaces both resolve through
     * BookmarksProvider.
     */
    @Provides
    fun provideBookmarksEventProvider(provider: BookmarksProvider): BookmarksEventProvider = provider

    @Provides
    fun provideBookmarksObserveProvider(provider: BookmarksProvider): BookmarksObserveProvider = provider

    /**
     * The fragment-end dialog has two concrete types, a producer and a provider. Each is split
     * into event and observe views, giving four bindings that interleave below.
     */
    @Provides
    fun provideFragmentEndDialogEventProducer(producer: FragmentEndDialogProducer): FragmentEndDialogEventProducer =
        producer

    @Provides
    fun provideFragmentEndDialogEventProvider(provider: FragmentEndDialogProvider): FragmentEndDialogEventProvider =
        provider

    @Provides
    fun provideFragmentEndDialogObserveProducer(producer: FragmentEndDialogProducer):
        FragmentEndDialogObserveProducer = producer

    @Provides
    fun provideFragmentEndDialogObserveProvider(provider: FragmentEndDialogProvider):
        FragmentEndDialogObserveProvider = provider

    /**
     * Returns FullEventProvider despite the method name. Its observe counterpart is
     * providerFullObserveProvider further down, and both come from FullProviderImpl.
     */
    @Provides
    fun provideFullActionProvider(provider: FullProviderImpl): FullEventProvider = provider

    /**
     * Login event and observe views both resolve through LoginProviderImpl.
     */
    @Provides
    fun provideLoginEventProvider(provider: LoginProviderImpl): LoginEventProvider = provider

    @Provides
    fun provideLoginObserveProvider(provider: LoginProviderImpl): LoginObserveProvider = provider

    /**
     * The same two Position bindings appear in UserPdfReaderModule. Any change to how positions
     * are exposed must be made in both modules.
     */
    @Provides
    fun providePositionActionProvider(provider: PositionProvider): PositionEventProvider = provider

    @Provides
    fun providePositionObserveProvider(provider: PositionProvider): PositionObserveProvider = provider

    /**
     * Coin-purchase road map: event and observe views of one producer type.
     */
    @Provides
    fun providePurchaseByCoinsRoadMapEventProducer(producer: PurchaseByCoinsRoadMapProducer):
        PurchaseByCoinsRoadMapEventProducer = producer

    @Provides
    fun providePurchaseByCoinsRoadMapObserveProducer(producer: PurchaseByCoinsRoadMapProducer):
        PurchaseByCoinsRoadMapObserveProducer = producer

    /**
     * PurchaseProvider and PurchaseProcessProvider are separate concrete types. Each is bound
     * under its own pair of event and observe interfaces.
     */
    @Provides
    fun providePurchaseEventProvider(provider: PurchaseProvider): PurchaseEventProvider = provider

    @Provides
    fun providePurchaseObserveProvider(provider: PurchaseProvider): PurchaseObserveProvider = provider

    @Provides
    fun providePurchaseProcessEventProvider(provider: PurchaseProcessProvider): PurchaseProcessEventProvider =
        provider

    @Provides
    fun providePurchaseProcessObserveProvider(provider: PurchaseProcessProvider):
        PurchaseProcessObserveProvider = provider

    /**
     * Read-service event and observe views, both from ReadServiceProvider.
     */
    @Provides
    fun provideReadServiceEventProvider(provider: ReadServiceProvider): ReadServiceEventProvider = provider

    @Provides
    fun provideReadServiceObserveProvider(provider: ReadServiceProvider): ReadServiceObserveProvider = provider

    /**
     * Start-page-count event and observe views, both from StartPageCountProvider.
     */
    @Provides
    fun provideStartPageCountEventProvider(provider: StartPageCountProvider): StartPageCountEventProvider = provider

    @Provides
    fun provideStartPageCountObserveProvider(provider: StartPageCountProvider): StartPageCountObserveProvider =
        provider

    /**
     * Wish-login dialog: event and observe views of WishLoginDialogProducer.
     */
    @Provides
    fun provideWishLoginDialogEventProducer(producer: WishLoginDialogProducer): WishLoginDialogEventProducer =
        producer

    @Provides
    fun provideWishLoginDialogObserveProducer(producer: WishLoginDialogProducer): WishLoginDialogObserveProducer =
        producer

    /**
     * Dagger keys bindings by return type, not method name, so the "provider" prefix here has no
     * effect.
     */
    @Provides
    fun providerFullObserveProvider(provider: FullProviderImpl): FullObserveProvider = provider

    /**
     * Payment road map: event and observe views of PaymentRoadMapProducer.
     */
    @Provides
    fun providerPaymentRoadMapEventProducer(producer: PaymentRoadMapProducer): PaymentRoadMapEventProducer = producer

    @Provides
    fun providerPaymentRoadMapObserveProducer(producer: PaymentRoadMapProducer): PaymentRoadMapObserveProducer =
        producer

    @Provides
    fun subscriptionBtnEventProducer(producer: SubscriptionBtnProducer): SubscriptionBtnEventProducer = producer

    @Provides
    fun subscriptionBtnObserveProducer(producer: SubscriptionBtnProducer): SubscriptionBtnObserveProducer = producer
}
