/*
 * Builds the multi-card screen's dependency graph for Dagger. It creates the coroutine scope type,
 * builds the promo-code road-map controller for the multi-card location, and gathers twenty
 * controllers into one ControllerCreator. Most of the remaining methods take a concrete provider
 * or producer and return it unchanged under a narrower interface. Consumers therefore depend on an
 * event, observe or action view, while the object behind that view is whatever Dagger supplies for
 * the concrete class. Besides the scope and the controllers, only the promo-code providers and
 * producer are constructed directly here. Controllers receive these views as constructor
 * parameters, and ControllerCreator receives the controllers together with a
 * MultiCardCoroutineScope.
 */
package ru.telvolin.books.multicard.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AdultContentController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AnalyticController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CheckReadButtonAccessController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ClientOfferController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CommandsMultiCardController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ContentServiceController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ControllerCreator
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurrentIndexController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurtainCommandsController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.DialogController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.FavoritePublisherController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.KionController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.LoginController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MainMultiCardController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardAdditionalDataController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.PaymentRoadMapController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.RateController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadButtonStateController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadWithContentController
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.SelectedContentIdController
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonProvider
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.promocode.roadmap.ppc.PromoCodeActionProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider

@StabilityInferred(parameters = 1)
@Module
class MultiCardModule {

    /**
     * Each call creates a new CoroutineScope. Because the method is unscoped, Dagger invokes it
     * for each request of MultiCardCoroutineScope. Within one graph build, for example,
     * promoCodeRoadMapController and provideMainController each trigger their own call.
     */
    @Provides
    fun provideMultiCardScope(): MultiCardCoroutineScope {
        // SupervisorJob stops one failing child coroutine from cancelling its siblings or the
        // scope itself. Dispatchers.Default runs launched work on the shared background pool
        // rather than the main thread. Nothing in this module cancels the scope, so its lifetime
        // depends on whoever holds the MultiCardCoroutineScope.
        return MultiCardCoroutineScope(
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }

    /**
     * Assembles the promo-code road-map controller from the promo-code bindings at the end of this
     * module. The observe, event and producer arguments resolve through
     * providePromoCodeObserveProvider, providePromoCodeRoadMapObserveProvider,
     * providePromoCodeRoadMapEventProvider and providePromoCodeRoadMapEventProducer.
     * PromoCodeRoadmap.Factory has no binding in this module, so the graph must supply it from
     * another module or Dagger rejects the graph at compile time.
     */
    @Provides
    fun promoCodeRoadMapController(
        promoCodeObserveProvider: PromoCodeObserveProvider,
        promoCodeRoadMapObserveProvider: PromoCodeRoadMapObserveProvider,
        promoCodeRoadMapEventProvider: PromoCodeRoadMapEventProvider,
        promoCodeRoadMapEventProducer: PromoCodeRoadMapEventProducer,
        coroutineScope: MultiCardCoroutineScope,
        promoCodeRoadmapFactory: PromoCodeRoadmap.Factory,
    ): PromoCodeRoadMapController {
        // PromoCodeLocation.MultiCard is fixed here rather than injected, so every controller
        // built by this method is given the multi-card location regardless of who requests it.
        return PromoCodeRoadMapController(
            promoCodeObserveProvider = promoCodeObserveProvider,
            promoCodeRoadMapObserveProvider = promoCodeRoadMapObserveProvider,
            promoCodeRoadMapEventProvider = promoCodeRoadMapEventProvider,
            promoCodeRoadMapEventProducer = promoCodeRoadMapEventProducer,
            coroutineScope = coroutineScope,
            promoCodeRoadmapFactory = promoCodeRoadmapFactory,
            promoCodeLocation = PromoCodeLocation.MultiCard,
        )
    }

    /**
     * Wraps the road-map controller so it can be placed in the MainMultiCardController list built
     * by provideMainController. The wrapper adds no behaviour beyond forwarding create.
     */
    @Provides
    fun promoCodeRoadMapMainController(
        promoCodeRoadMapController: PromoCodeRoadMapController,
    ): PromoCodeRoadMapMainController {
        return PromoCodeRoadMapMainController(
            promoCodeRoadMapController = promoCodeRoadMapController,
        )
    }

    /**
     * Collects the screen's controllers and hands them to ControllerCreator together with the
     * coroutine scope. Adding a controller takes two edits: declare it as a parameter here and add
     * it to the list below. A parameter left out of the list is still constructed by Dagger but
     * never reaches ControllerCreator.
     */
    @Provides
    fun provideMainController(
        scope: MultiCardCoroutineScope,
        loginController: LoginController,
        adultContentController: AdultContentController,
        multiCardController: MultiCardController,
        currentIndexController: CurrentIndexController,
        curtainCommandsController: CurtainCommandsController,
        dialogController: DialogController,
        clientOfferController: ClientOfferController,
        multiCardAdditionalDataController: MultiCardAdditionalDataController,
        kionController: KionController,
        rateController: RateController,
        readWithContentController: ReadWithContentController,
        commandsMultiCardController: CommandsMultiCardController,
        contentServiceController: ContentServiceController,
        selectedContentIdController: SelectedContentIdController,
        readButtonStateController: ReadButtonStateController,
        checkReadButtonAccessController: CheckReadButtonAccessController,
        analyticController: AnalyticController,
        paymentRoadMapController: PaymentRoadMapController,
        promoCodeRoadMapMainController: PromoCodeRoadMapMainController,
        favoritePublisherController: FavoritePublisherController,
    ): ControllerCreator {
        // listOf keeps insertion order, so ControllerCreator receives these twenty controllers in
        // exactly this sequence, loginController first and favoritePublisherController last. Every
        // entry must be a MainMultiCardController for the declared list type to compile. The
        // promo-code road-map controller enters through PromoCodeRoadMapMainController.
        val mainMultiCardControllers: List<MainMultiCardController> = listOf(
            loginController,
            adultContentController,
            multiCardController,
            currentIndexController,
            curtainCommandsController,
            dialogController,
            clientOfferController,
            multiCardAdditionalDataController,
            kionController,
            rateController,
            readWithContentController,
            commandsMultiCardController,
            contentServiceController,
            selectedContentIdController,
            readButtonStateController,
            checkReadButtonAccessController,
            analyticController,
            paymentRoadMapController,
            promoCodeRoadMapMainController,
            favoritePublisherController,
        )
        // Only the scope and the list are passed on. ControllerCreator gets nothing else from this
        // module, so it reaches every other dependency through the controllers it is given.
        return ControllerCreator(
            scope = scope,
            controllers = mainMultiCardControllers,
        )
    }

    /**
     * Narrowing binding: it returns the AdultProvider argument unchanged, typed as
     * AdultEventProvider. This compiles only because AdultProvider implements that interface.
     * Consumers of this view and of the observe view below get the same object whenever Dagger
     * hands both methods the same AdultProvider.
     */
    @Provides
    fun provideAdultEventProvider(provider: AdultProvider): AdultEventProvider {
        return provider
    }

    @Provides
    fun provideAdultObserveProvider(provider: AdultProvider): AdultObserveProvider {
        return provider
    }

    /**
     * Analytics pair: both interfaces resolve to the AnalyticsProvider that Dagger passes in. To
     * change the implementation behind only one view, change that method's return value, not the
     * shared provider class.
     */
    @Provides
    fun provideAnalyticsEventProvider(provider: AnalyticsProvider): AnalyticsEventProvider {
        return provider
    }

    @Provides
    fun provideAnalyticsObserveProvider(provider: AnalyticsProvider): AnalyticsObserveProvider {
        return provider
    }

    /**
     * CurrentIndexProvider is exposed three ways: as the event and observe views here, and as
     * CurrentIndexActionProvider further down. All three methods return their argument as is.
     */
    @Provides
    fun provideCurrentIndexEventProvider(provider: CurrentIndexProvider): CurrentIndexEventProvider {
        return provider
    }

    @Provides
    fun provideCurrentIndexObserveProvider(provider: CurrentIndexProvider): CurrentIndexObserveProvider {
        return provider
    }

    /**
     * Nothing in this module consumes the download views. They are offered to the graph for any
     * class that asks for DownloadEventProvider or DownloadObserveProvider.
     */
    @Provides
    fun provideDownloadEventProvider(provider: DownloadProvider): DownloadEventProvider {
        return provider
    }

    @Provides
    fun provideDownloadObserveProvider(provider: DownloadProvider): DownloadObserveProvider {
        return provider
    }

    /**
     * Producers follow the same narrowing pattern as providers. MultiButtonAccessProducer is
     * returned as its event and observe interfaces, so both sides work on the producer instance
     * Dagger passes to each call.
     */
    @Provides
    fun provideMultiButtonAccessEventProducer(producer: MultiButtonAccessProducer): MultiButtonAccessEventProducer {
        return producer
    }

    @Provides
    fun provideMultiButtonAccessObserveProducer(producer: MultiButtonAccessProducer): MultiButtonAccessObserveProducer {
        return producer
    }

    /**
     * The two next-dialog-available methods differ only in return type. That return type alone
     * decides which interface a consumer is allowed to call on the shared provider.
     */
    @Provides
    fun provideNextDialogAvailableEventProvider(provider: NextDialogAvailableProvider): NextDialogAvailableEventProvider {
        return provider
    }

    @Provides
    fun provideNextDialogAvailableObserveProvider(provider: NextDialogAvailableProvider): NextDialogAvailableObserveProvider {
        return provider
    }

    /**
     * Rate views of RateProvider, a separate type from RateController. The controller reaches
     * these only if its own constructor asks for one of the interfaces.
     */
    @Provides
    fun provideRateEventProvider(provider: RateProvider): RateEventProvider {
        return provider
    }

    @Provides
    fun provideRateObserveProvider(provider: RateProvider): RateObserveProvider {
        return provider
    }

    /**
     * Event and observe views of CheckReadButtonAccessProvider. A concrete class that stops
     * implementing either interface makes the corresponding return here fail to compile.
     */
    @Provides
    fun provideCheckReadButtonAccessEventProvider(provider: CheckReadButtonAccessProvider): CheckReadButtonAccessEventProvider {
        return provider
    }

    @Provides
    fun provideCheckReadButtonAccessObserveProvider(provider: CheckReadButtonAccessProvider): CheckReadButtonAccessObserveProvider {
        return provider
    }

    /**
     * CommandsMultiCardProvider is offered as an action view instead of an event view, alongside
     * its observe view. Callers of one interface cannot see the other interface's methods, even
     * though one object backs both.
     */
    @Provides
    fun provideCommandsMultiCardActionProvider(provider: CommandsMultiCardProvider): CommandsMultiCardActionProvider {
        return provider
    }

    @Provides
    fun provideCommandsMultiCardObserveProvider(provider: CommandsMultiCardProvider): CommandsMultiCardObserveProvider {
        return provider
    }

    /**
     * Selected-content-id pair, narrowed from SelectedContentIdProvider in the same way as the
     * pairs above.
     */
    @Provides
    fun provideSelectedContentIdEventProvider(provider: SelectedContentIdProvider): SelectedContentIdEventProvider {
        return provider
    }

    @Provides
    fun provideSelectedContentIdObserveProvider(provider: SelectedContentIdProvider): SelectedContentIdObserveProvider {
        return provider
    }

    /**
     * Read-with-content pair. Both methods return the ReadWithContentProvider argument unchanged.
     */
    @Provides
    fun provideReadWithContentEventProvider(provider: ReadWithContentProvider): ReadWithContentEventProvider {
        return provider
    }

    @Provides
    fun provideReadWithContentObserveProvider(provider: ReadWithContentProvider): ReadWithContentObserveProvider {
        return provider
    }

    /**
     * Additional-data pair for the multi-card screen, split into event and observe interfaces over
     * one provider argument.
     */
    @Provides
    fun provideMultiCardAdditionalDataEventProvider(provider: MultiCardAdditionalDataProvider): MultiCardAdditionalDataEventProvider {
        return provider
    }

    @Provides
    fun provideMultiCardAdditionalDataObserveProvider(provider: MultiCardAdditionalDataProvider): MultiCardAdditionalDataObserveProvider {
        return provider
    }

    /**
     * MultiCardProvider exposed as event and observe views. The state producer pair that follows
     * wraps a different class, MultiCardStateProducer.
     */
    @Provides
    fun provideMultiCardEventProvider(provider: MultiCardProvider): MultiCardEventProvider {
        return provider
    }

    @Provides
    fun provideMultiCardObserveProvider(provider: MultiCardProvider): MultiCardObserveProvider {
        return provider
    }

    /**
     * MultiCardStateProducer is narrowed into event and observe producer interfaces. Dagger
     * distinguishes these bindings from the MultiCardProvider ones purely by return type.
     */
    @Provides
    fun provideMultiCardStateEventProducer(producer: MultiCardStateProducer): MultiCardStateEventProducer {
        return producer
    }

    @Provides
    fun provideMultiCardStateObserveProducer(producer: MultiCardStateProducer): MultiCardStateObserveProducer {
        return producer
    }

    /**
     * Read-buttons pair over ReadButtonsProvider.
     */
    @Provides
    fun provideReadButtonsEventProvider(provider: ReadButtonsProvider): ReadButtonsEventProvider {
        return provider
    }

    @Provides
    fun provideReadButtonsObserveProvider(provider: ReadButtonsProvider): ReadButtonsObserveProvider {
        return provider
    }

    /**
     * PurchaseResultProvider is bound only under its event interface. This module binds no other
     * view of it.
     */
    @Provides
    fun providePurchaseResultEventProvider(provider: PurchaseResultProvider): PurchaseResultEventProvider {
        return provider
    }

    /**
     * InitContentProvider is exposed as an action view and an observe view rather than as an event
     * view.
     */
    @Provides
    fun provideInitContentActionProvider(provider: InitContentProvider): InitContentActionProvider {
        return provider
    }

    @Provides
    fun provideInitContentObserveProvider(provider: InitContentProvider): InitContentObserveProvider {
        return provider
    }

    /**
     * Dagger keys this binding by its return type, CurtainCommandsEventProvider, and the method
     * name plays no part in resolution. The argument is the CurtainCommandsProvider, also returned
     * by the next method under its observe interface.
     */
    @Provides
    fun provideActionsEventProvider(provider: CurtainCommandsProvider): CurtainCommandsEventProvider {
        return provider
    }

    @Provides
    fun provideActionsObserveProvider(provider: CurtainCommandsProvider): CurtainCommandsObserveProvider {
        return provider
    }

    /**
     * Third view of CurrentIndexProvider. This view and the event and observe bindings above
     * resolve to one object only when Dagger supplies the same CurrentIndexProvider to each call.
     */
    @Provides
    fun provideCurrentIndexActionProvider(provider: CurrentIndexProvider): CurrentIndexActionProvider {
        return provider
    }

    /**
     * CurrentIndexStateProducer is narrowed into its event and observe producer views, separate
     * from the CurrentIndexProvider views.
     */
    @Provides
    fun provideCurrentIndexStateEventProducer(producer: CurrentIndexStateProducer): CurrentIndexStateEventProducer {
        return producer
    }

    @Provides
    fun provideCurrentIndexStateObserveProducer(producer: CurrentIndexStateProducer): CurrentIndexStateObserveProducer {
        return producer
    }

    /**
     * Dialog pair over DialogProvider. The dialog state producer pair follows as a distinct class.
     */
    @Provides
    fun provideDialogEventProvider(provider: DialogProvider): DialogEventProvider {
        return provider
    }

    @Provides
    fun provideDialogObserveProvider(provider: DialogProvider): DialogObserveProvider {
        return provider
    }

    /**
     * DialogStateProducer narrowed into event and observe producer interfaces.
     */
    @Provides
    fun provideDialogStateEventProducer(producer: DialogStateProducer): DialogStateEventProducer {
        return producer
    }

    @Provides
    fun provideDialogStateObserveProducer(producer: DialogStateProducer): DialogStateObserveProducer {
        return producer
    }

    /**
     * Client-offer pair over ClientOfferProvider.
     */
    @Provides
    fun provideClientOfferEventProvider(provider: ClientOfferProvider): ClientOfferEventProvider {
        return provider
    }

    @Provides
    fun provideClientOfferObserveProvider(provider: ClientOfferProvider): ClientOfferObserveProvider {
        return provider
    }

    /**
     * Initialization-after-login pair. Both methods hand back the same
     * InitializationAfterLoginProvider argument.
     */
    @Provides
    fun provideInitializationAfterLoginEventProvider(provider: InitializationAfterLoginProvider): InitializationAfterLoginEventProvider {
        return provider
    }

    @Provides
    fun provideInitializationAfterLoginObserveProvider(provider: InitializationAfterLoginProvider): InitializationAfterLoginObserveProvider {
        return provider
    }

    /**
     * Event and observe views of KionProvider.
     */
    @Provides
    fun provideKionEventProvider(provider: KionProvider): KionEventProvider {
        return provider
    }

    @Provides
    fun provideKionObserveProvider(provider: KionProvider): KionObserveProvider {
        return provider
    }

    /**
     * Content-service pair over ContentServiceProvider.
     */
    @Provides
    fun provideContentServiceEventProvider(provider: ContentServiceProvider): ContentServiceEventProvider {
        return provider
    }

    @Provides
    fun provideContentServiceObserveProvider(provider: ContentServiceProvider): ContentServiceObserveProvider {
        return provider
    }

    /**
     * LifeCycleProvider is exposed as action and observe views here, and again as
     * RepeatOnLifecycleProvider near the end of the module, so one concrete class serves three
     * interfaces.
     */
    @Provides
    fun provideLifeCycleActionProvider(provider: LifeCycleProvider): LifeCycleActionProvider {
        return provider
    }

    @Provides
    fun provideLifeCycleObserveProvider(provider: LifeCycleProvider): LifeCycleObserveProvider {
        return provider
    }

    /**
     * Login pair over LoginProvider.
     */
    @Provides
    fun provideLoginEventProvider(provider: LoginProvider): LoginEventProvider {
        return provider
    }

    @Provides
    fun provideLoginObserveProvider(provider: LoginProvider): LoginObserveProvider {
        return provider
    }

    /**
     * Payment-info pair over PaymentInfoProvider.
     */
    @Provides
    fun providePaymentInfoEventProvider(provider: PaymentInfoProvider): PaymentInfoEventProvider {
        return provider
    }

    @Provides
    fun providePaymentInfoObserveProvider(provider: PaymentInfoProvider): PaymentInfoObserveProvider {
        return provider
    }

    /**
     * PaymentRoadMap has both a producer and a provider, each split into event and observe views.
     * The four methods interleave, but producer views always come from PaymentRoadMapProducer and
     * provider views from PaymentRoadMapProvider.
     */
    @Provides
    fun providePaymentRoadMapEventProducer(producer: PaymentRoadMapProducer): PaymentRoadMapEventProducer {
        return producer
    }

    @Provides
    fun providePaymentRoadMapEventProvider(provider: PaymentRoadMapProvider): PaymentRoadMapEventProvider {
        return provider
    }

    @Provides
    fun providePaymentRoadMapObserveProducer(producer: PaymentRoadMapProducer): PaymentRoadMapObserveProducer {
        return producer
    }

    @Provides
    fun providePaymentRoadMapObserveProvider(provider: PaymentRoadMapProvider): PaymentRoadMapObserveProvider {
        return provider
    }

    /**
     * Offer-state pair over OfferStateProvider.
     */
    @Provides
    fun provideOfferStateEventProvider(provider: OfferStateProvider): OfferStateEventProvider {
        return provider
    }

    @Provides
    fun provideOfferStateObserveProvider(provider: OfferStateProvider): OfferStateObserveProvider {
        return provider
    }

    /**
     * Offer-update pair, a separate provider class from the offer-state pair above.
     */
    @Provides
    fun provideOfferUpdateEventProvider(provider: OfferUpdateProvider): OfferUpdateEventProvider {
        return provider
    }

    @Provides
    fun provideOfferUpdateObserveProvider(provider: OfferUpdateProvider): OfferUpdateObserveProvider {
        return provider
    }

    /**
     * Update-button pair over UpdateButtonProvider.
     */
    @Provides
    fun provideUpdateButtonEventProvider(provider: UpdateButtonProvider): UpdateButtonEventProvider {
        return provider
    }

    @Provides
    fun provideUpdateButtonObserveProvider(provider: UpdateButtonProvider): UpdateButtonObserveProvider {
        return provider
    }

    /**
     * Favorite-publisher pair over FavoritePublisherProvider.
     */
    @Provides
    fun provideFavoritePublisherEventProvider(provider: FavoritePublisherProvider): FavoritePublisherEventProvider {
        return provider
    }

    @Provides
    fun provideFavoritePublisherObserveProvider(provider: FavoritePublisherProvider): FavoritePublisherObserveProvider {
        return provider
    }

    /**
     * Lets code typed only against the core RepeatOnLifecycleProvider interface use the screen's
     * LifeCycleProvider. This compiles only because LifeCycleProvider implements that interface.
     */
    @Provides
    fun provideRepeatOnLifecycleProvider(provider: LifeCycleProvider): RepeatOnLifecycleProvider {
        return provider
    }

    /**
     * Unlike the injected providers above, PromoCodeProvider is constructed directly with no
     * arguments. The method carries no scope annotation, so Dagger calls it for every request of
     * PromoCodeProvider, including the requests made to satisfy the action and observe bindings
     * below.
     */
    @Provides
    fun providePromoCodeProvider(): PromoCodeProvider {
        return PromoCodeProvider()
    }

    /**
     * Built directly with an empty constructor and, like PromoCodeProvider, invoked on each
     * request. It backs the road-map event, observe and action bindings.
     */
    @Provides
    fun providePromoCodeRoadMapProvider(): PromoCodeRoadMapProvider {
        return PromoCodeRoadMapProvider()
    }

    /**
     * Action and observe views of PromoCodeProvider. The observe view is the one passed into
     * promoCodeRoadMapController.
     */
    @Provides
    fun providePromoCodeActionProvider(provider: PromoCodeProvider): PromoCodeActionProvider {
        return provider
    }

    @Provides
    fun providePromoCodeObserveProvider(provider: PromoCodeProvider): PromoCodeObserveProvider {
        return provider
    }

    /**
     * Built directly with no arguments. Its event view feeds promoCodeRoadMapController, and its
     * observe view is bound further down.
     */
    @Provides
    fun providePromoCodeRoadMapProducer(): PromoCodeRoadMapProducer {
        return PromoCodeRoadMapProducer()
    }

    /**
     * Event-side view of PromoCodeRoadMapProducer, consumed by promoCodeRoadMapController.
     */
    @Provides
    fun providePromoCodeRoadMapEventProducer(producer: PromoCodeRoadMapProducer): PromoCodeRoadMapEventProducer {
        return producer
    }

    /**
     * Event view of PromoCodeRoadMapProvider, also passed into promoCodeRoadMapController.
     */
    @Provides
    fun providePromoCodeRoadMapEventProvider(provider: PromoCodeRoadMapProvider): PromoCodeRoadMapEventProvider {
        return provider
    }

    @Provides
    fun providePromoCodeRoadMapObserveProducer(producer: PromoCodeRoadMapProducer): PromoCodeRoadMapObserveProducer {
        return producer
    }

    @Provides
    fun providePromoCodeRoadMapObserveProvider(provider: PromoCodeRoadMapProvider): PromoCodeRoadMapObserveProvider {
        return provider
    }

    /**
     * Action view of PromoCodeRoadMapProvider. Nothing in this module consumes it; it completes
     * the three views of the road-map provider.
     */
    @Provides
    fun providePromoCodeRoadMapActionProvider(provider: PromoCodeRoadMapProvider): PromoCodeRoadMapActionProvider {
        return provider
    }

    /**
     * Adapter that lets the promo-code road-map controller sit in the list of
     * MainMultiCardController. It holds only the wrapped controller and forwards create to it.
     */
    @StabilityInferred(parameters = 0)
    class PromoCodeRoadMapMainController(
        private val promoCodeRoadMapController: PromoCodeRoadMapController,
    ) : MainMultiCardController {
        /**
         * Suspends until the wrapped controller's create returns, so a caller awaiting this entry
         * sees it finish only after the road-map controller has finished creating. Any exception
         * thrown by the wrapped create propagates unchanged.
         */
        override suspend fun create() {
            promoCodeRoadMapController.create()
        }
    }
}
