/*
 * Supplies the Dagger bindings for the EPUB reader screen. It unpacks the AppEpubData holder into
 * its content, location and orientation, and builds AppPositionController by hand from that
 * content and several observers. It gathers the reader's controllers into one ControllerCreator
 * together with two coroutine scopes. It also exposes each combined provider or producer under its
 * two narrower Event/Observe (or Action/Observe) interfaces, so a component can depend only on the
 * side it writes or reads. None of the methods carries a scope annotation, so whether instances
 * are shared depends on how the implementation types are bound elsewhere.
 */
package ru.telvolin.books.epub.di.modules

import dagger.Module
import dagger.Provides
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.di.AppEpubData
import ru.telvolin.books.epub.ppc.AppSavePositionListener
import ru.telvolin.books.epub.ppc.controller.AppActionsController
import ru.telvolin.books.epub.ppc.controller.AppBottomSheetController
import ru.telvolin.books.epub.ppc.controller.AppEpubController
import ru.telvolin.books.epub.ppc.controller.AppLifecycleController
import ru.telvolin.books.epub.ppc.controller.AppPositionController
import ru.telvolin.books.epub.ppc.controller.AwakeController
import ru.telvolin.books.epub.ppc.controller.BookmarksController
import ru.telvolin.books.epub.ppc.controller.ChaptersController
import ru.telvolin.books.epub.ppc.controller.CommonController
import ru.telvolin.books.epub.ppc.controller.ContentTimerController
import ru.telvolin.books.epub.ppc.controller.Controller
import ru.telvolin.books.epub.ppc.controller.ControllerCreator
import ru.telvolin.books.epub.ppc.controller.DialogController
import ru.telvolin.books.epub.ppc.controller.FullController
import ru.telvolin.books.epub.ppc.controller.LoaderController
import ru.telvolin.books.epub.ppc.controller.OnBoardController
import ru.telvolin.books.epub.ppc.controller.ParallelReadingController
import ru.telvolin.books.epub.ppc.controller.PrepareController
import ru.telvolin.books.epub.ppc.controller.ProfileController
import ru.telvolin.books.epub.ppc.controller.ProgressController
import ru.telvolin.books.epub.ppc.controller.PurchaseController
import ru.telvolin.books.epub.ppc.controller.QuoteController
import ru.telvolin.books.epub.ppc.controller.RootMigrationController
import ru.telvolin.books.epub.ppc.controller.SettingsController
import ru.telvolin.books.epub.ppc.controller.SubscriptionBtnController
import ru.telvolin.books.epub.ppc.controller.SystemBarController
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController
import ru.telvolin.books.epub.ppc.producer.AppSubscriptionBtnProducer
import ru.telvolin.books.epub.ppc.producer.DialogUiEventProducer
import ru.telvolin.books.epub.ppc.producer.DialogUiObserveProducer
import ru.telvolin.books.epub.ppc.producer.DialogUiProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateEventProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateProducerImpl
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateEventProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateProducer
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapEventProducer
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapObserveProducer
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapProducer
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapEventProducer
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapObserveProducer
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapProducer
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnEventProducer
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnObserveProducer
import ru.telvolin.books.epub.ppc.provider.BookmarksEventProvider
import ru.telvolin.books.epub.ppc.provider.BookmarksObserveProvider
import ru.telvolin.books.epub.ppc.provider.BookmarksProvider
import ru.telvolin.books.epub.ppc.provider.CommonProvider
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider
import ru.telvolin.books.epub.ppc.provider.CommonStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.ContentPathProvider
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider
import ru.telvolin.books.epub.ppc.provider.DialogStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.DialogStateProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogEventProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogObserveProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogProvider
import ru.telvolin.books.epub.ppc.provider.FullEventProvider
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.FullProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoaderStateEventProvider
import ru.telvolin.books.epub.ppc.provider.LoaderStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoaderStateProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandEventProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandEventProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseEventProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseObserveProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessEventProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessObserveProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseProvider
import ru.telvolin.books.epub.ppc.provider.QuoteEventProvider
import ru.telvolin.books.epub.ppc.provider.QuoteObserveProvider
import ru.telvolin.books.epub.ppc.provider.QuoteProvider
import ru.telvolin.books.epub.ppc.provider.RootMigrationActionProvider
import ru.telvolin.books.epub.ppc.provider.RootMigrationObserveProvider
import ru.telvolin.books.epub.ppc.provider.RootMigrationProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

/**
 * Holds no state, and every method only maps its parameters to a result, so Dagger may call them
 * as often as it needs. Bindings are keyed by return type, not by method name, so a second method
 * returning an interface already returned here makes Dagger report a duplicate binding.
 */
@Module
class AppEpubModule {

    /**
     * Unscoped, so each injection reads the property from AppEpubData again. These three accessors
     * need AppEpubData itself to be present in the graph, and they let consumers such as
     * AppPositionController ask only for the piece they use.
     */
    @Provides
    fun provideContent(appEpubData: AppEpubData): MediaContentWithAuthors = appEpubData.content

    /**
     * Hands out whatever location the holder exposes at the moment of injection.
     */
    @Provides
    fun provideLocation(appEpubData: AppEpubData): ReaderLocation = appEpubData.location

    /**
     * Works the same way for the screen orientation carried by the holder.
     */
    @Provides
    fun provideOrientation(appEpubData: AppEpubData): OrientationScreen = appEpubData.orientationScreen

    /**
     * Builds AppPositionController explicitly and without a scope, so Dagger runs this method for
     * each request of that type. The controller placed in ControllerCreator's list is one such
     * request.
     */
    @Provides
    fun providePositionController(
        content: MediaContentWithAuthors,
        fullObserveProvider: FullObserveProvider,
        pageDataObserveProvider: PageDataObserveProvider,
        coroutineScope: EpubCoroutineScope,
        lifecycleObserveProvider: LifecycleObserveProvider,
        savePositionListener: AppSavePositionListener
    ): AppPositionController {
        // Arguments are passed positionally in the declared order, so a change to the
        // constructor's parameter order must be mirrored here. The content comes from
        // provideContent, and the full-state observer comes from provideFullObserveProvider
        // further down.
        return AppPositionController(
            content,
            fullObserveProvider,
            pageDataObserveProvider,
            coroutineScope,
            lifecycleObserveProvider,
            savePositionListener
        )
    }

    /**
     * Collects the reader controllers and both coroutine scopes into a single ControllerCreator.
     * Each of the 25 controller parameters appears exactly once in the list. A new controller has
     * to be added both as a parameter and as a list entry; otherwise it is injected here but never
     * handed on.
     */
    @Provides
    fun provideControllerCreator(
        contentTimerController: ContentTimerController,
        loaderController: LoaderController,
        positionController: AppPositionController,
        epubController: AppEpubController,
        fragmentEndDialogController: DialogController,
        subscriptionBtnController: SubscriptionBtnController,
        volumeScrollController: VolumeScrollController,
        commonController: CommonController,
        awakeController: AwakeController,
        appActionsController: AppActionsController,
        bottomSheetController: AppBottomSheetController,
        settingsController: SettingsController,
        parallelReadingController: ParallelReadingController,
        chaptersController: ChaptersController,
        progressController: ProgressController,
        profileController: ProfileController,
        fullController: FullController,
        appLifecycleController: AppLifecycleController,
        rootMigrationController: RootMigrationController,
        quoteController: QuoteController,
        systemBarController: SystemBarController,
        prepareController: PrepareController,
        purchaseController: PurchaseController,
        bookmarksController: BookmarksController,
        onBoardController: OnBoardController,
        appCoroutineScope: AppCoroutineScope,
        epubCoroutineScope: EpubCoroutineScope
    ): ControllerCreator {
        // The list order differs from the parameter order: the volume scroll controller comes
        // before the dialog controller, and root migration before the bottom sheet.
        // ControllerCreator receives the list exactly as written, so any ordering it depends on is
        // set here.
        val controllers = listOf<Controller>(
            contentTimerController,
            loaderController,
            positionController,
            epubController,
            volumeScrollController,
            fragmentEndDialogController,
            subscriptionBtnController,
            commonController,
            awakeController,
            appActionsController,
            rootMigrationController,
            bottomSheetController,
            settingsController,
            parallelReadingController,
            chaptersController,
            progressController,
            profileController,
            fullController,
            appLifecycleController,
            quoteController,
            systemBarController,
            prepareController,
            purchaseController,
            bookmarksController,
            onBoardController
        )
        // Both scopes pass through unchanged. EpubCoroutineScope is the same scope type that is
        // also given to AppPositionController above.
        return ControllerCreator(controllers, appCoroutineScope, epubCoroutineScope)
    }

    /**
     * The upcast compiles only because BookmarksProvider implements both this interface and
     * BookmarksObserveProvider. Both methods resolve to whatever instance Dagger supplies for
     * BookmarksProvider, so writers and readers share one object only if that type is scoped.
     */
    @Provides
    fun provideBookmarksEventProvider(provider: BookmarksProvider): BookmarksEventProvider {
        return provider
    }

    /**
     * Read-only side of the same bookmarks implementation.
     */
    @Provides
    fun provideBookmarksObserveProvider(provider: BookmarksProvider): BookmarksObserveProvider {
        return provider
    }

    /**
     * CommonProvider serves both common-state interfaces, following the same pairing rule as the
     * bookmarks bindings.
     */
    @Provides
    fun provideCommonStateEventProvider(provider: CommonProvider): CommonStateEventProvider {
        return provider
    }

    /**
     * Observers of common state get the CommonProvider instance Dagger resolves for this request.
     */
    @Provides
    fun provideCommonStateObserveProvider(provider: CommonProvider): CommonStateObserveProvider {
        return provider
    }

    /**
     * DialogStateProvider must implement both dialog-state interfaces for this pair to compile.
     */
    @Provides
    fun provideDialogStateEventProvider(provider: DialogStateProvider): DialogStateEventProvider {
        return provider
    }

    /**
     * Observing side of the dialog state.
     */
    @Provides
    fun provideDialogStateObserveProvider(provider: DialogStateProvider): DialogStateObserveProvider {
        return provider
    }

    /**
     * Producers follow the same split as providers: DialogUiProducer serves both its event and
     * observe interfaces.
     */
    @Provides
    fun provideDialogUiEventProducer(producer: DialogUiProducer): DialogUiEventProducer {
        return producer
    }

    /**
     * Observing side of the dialog UI producer.
     */
    @Provides
    fun provideDialogUiObserveProducer(producer: DialogUiProducer): DialogUiObserveProducer {
        return producer
    }

    /**
     * The end-of-fragment dialog state is split into event and observe sides backed by
     * FragmentEndDialogProvider.
     */
    @Provides
    fun provideFragmentEndDialogEventProvider(provider: FragmentEndDialogProvider): FragmentEndDialogEventProvider {
        return provider
    }

    @Provides
    fun provideFragmentEndDialogObserveProvider(provider: FragmentEndDialogProvider): FragmentEndDialogObserveProvider {
        return provider
    }

    /**
     * FullProvider's observe side also feeds AppPositionController through
     * provideFullObserveProvider.
     */
    @Provides
    fun provideFullEventProvider(provider: FullProvider): FullEventProvider {
        return provider
    }

    /**
     * This is the binding that AppPositionController's fullObserveProvider parameter resolves to.
     */
    @Provides
    fun provideFullObserveProvider(provider: FullProvider): FullObserveProvider {
        return provider
    }

    /**
     * Loader state uses one LoaderStateProvider for both the writing and the reading interface.
     */
    @Provides
    fun provideLoaderStateEventProvider(provider: LoaderStateProvider): LoaderStateEventProvider {
        return provider
    }

    @Provides
    fun provideLoaderStateObserveProvider(provider: LoaderStateProvider): LoaderStateObserveProvider {
        return provider
    }

    /**
     * Parallel-reading commands have their own provider pair, separate from the UI-command pair
     * below.
     */
    @Provides
    fun provideParallelReadingCommandEventProvider(provider: ParallelReadingCommandProvider): ParallelReadingCommandEventProvider {
        return provider
    }

    @Provides
    fun provideParallelReadingCommandObserveProvider(provider: ParallelReadingCommandProvider): ParallelReadingCommandObserveProvider {
        return provider
    }

    /**
     * The concrete ParallelReadingDialogStateProducerImpl is bound to both of its interfaces;
     * nothing here binds it to any other type.
     */
    @Provides
    fun provideParallelReadingDialogStateEventProducer(producer: ParallelReadingDialogStateProducerImpl): ParallelReadingDialogStateEventProducer {
        return producer
    }

    @Provides
    fun provideParallelReadingDialogStateObserveProducer(producer: ParallelReadingDialogStateProducerImpl): ParallelReadingDialogStateObserveProducer {
        return producer
    }

    /**
     * UI-level commands for parallel reading are kept apart from the command provider above, each
     * with its own event and observe interfaces.
     */
    @Provides
    fun provideParallelReadingUiCommandEventProvider(provider: ParallelReadingUiCommandProvider): ParallelReadingUiCommandEventProvider {
        return provider
    }

    @Provides
    fun provideParallelReadingUiCommandObserveProvider(provider: ParallelReadingUiCommandProvider): ParallelReadingUiCommandObserveProvider {
        return provider
    }

    /**
     * The parallel-reading URI state is produced and observed through one
     * ParallelReadingUriStateProducer.
     */
    @Provides
    fun provideParallelReadingUriStateEventProducer(producer: ParallelReadingUriStateProducer): ParallelReadingUriStateEventProducer {
        return producer
    }

    @Provides
    fun provideParallelReadingUriStateObserveProducer(producer: ParallelReadingUriStateProducer): ParallelReadingUriStateObserveProducer {
        return producer
    }

    /**
     * The implementation, ContentPathProvider, is named differently from the EpubPath interfaces
     * it backs, so a search for the interface name alone will not find this class.
     */
    @Provides
    fun providePathEventProvider(pathProvider: ContentPathProvider): EpubPathEventProvider {
        return pathProvider
    }

    @Provides
    fun providePathObserveProvider(pathProvider: ContentPathProvider): EpubPathObserveProvider {
        return pathProvider
    }

    /**
     * Both purchase-by-coins road map interfaces are backed by PurchaseByCoinsRoadMapProducer.
     */
    @Provides
    fun providePurchaseByCoinsRoadMapEventProducer(producer: PurchaseByCoinsRoadMapProducer): PurchaseByCoinsRoadMapEventProducer {
        return producer
    }

    @Provides
    fun providePurchaseByCoinsRoadMapObserveProducer(producer: PurchaseByCoinsRoadMapProducer): PurchaseByCoinsRoadMapObserveProducer {
        return producer
    }

    /**
     * Purchase state and purchase process state, below, are separate provider pairs with separate
     * implementations.
     */
    @Provides
    fun providePurchaseEventProvider(provider: PurchaseProvider): PurchaseEventProvider {
        return provider
    }

    @Provides
    fun providePurchaseObserveProvider(provider: PurchaseProvider): PurchaseObserveProvider {
        return provider
    }

    /**
     * PurchaseProcessProvider backs both process interfaces.
     */
    @Provides
    fun providePurchaseProcessEventProvider(provider: PurchaseProcessProvider): PurchaseProcessEventProvider {
        return provider
    }

    @Provides
    fun providePurchaseProcessObserveProvider(provider: PurchaseProcessProvider): PurchaseProcessObserveProvider {
        return provider
    }

    /**
     * Quote events and observers share QuoteProvider under the same pairing rule.
     */
    @Provides
    fun provideQuoteEventProvider(provider: QuoteProvider): QuoteEventProvider {
        return provider
    }

    @Provides
    fun provideQuoteObserveProvider(provider: QuoteProvider): QuoteObserveProvider {
        return provider
    }

    /**
     * Root migration uses an Action interface rather than an Event one for its writing side,
     * backed by RootMigrationProvider.
     */
    @Provides
    fun provideRootMigrationActionProvider(provider: RootMigrationProvider): RootMigrationActionProvider {
        return provider
    }

    @Provides
    fun provideRootMigrationObserveProvider(provider: RootMigrationProvider): RootMigrationObserveProvider {
        return provider
    }

    /**
     * AppSubscriptionBtnProducer supplies both subscription-button interfaces.
     */
    @Provides
    fun provideSubscriptionBtnEventProducer(producer: AppSubscriptionBtnProducer): SubscriptionBtnEventProducer {
        return producer
    }

    @Provides
    fun provideSubscriptionBtnObserveProducer(producer: AppSubscriptionBtnProducer): SubscriptionBtnObserveProducer {
        return producer
    }

    /**
     * The "provider" prefix in this method's name has no effect, because Dagger matches the
     * binding by its PaymentRoadMapEventProducer return type.
     */
    @Provides
    fun providerPaymentRoadMapEventProducer(producer: PaymentRoadMapProducer): PaymentRoadMapEventProducer {
        return producer
    }

    /**
     * Observing side of the payment road map, backed by the same PaymentRoadMapProducer.
     */
    @Provides
    fun providerPaymentRoadMapObserveProducer(producer: PaymentRoadMapProducer): PaymentRoadMapObserveProducer {
        return producer
    }
}
