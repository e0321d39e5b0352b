/*
 * Wires together the objects behind the multi-card screens and hands out six view-model factories.
 * A caller gets a factory through factory(), passes a MultiCardDependencies to create, and
 * receives a component. The component constructor fills its provider fields in two passes,
 * initialize then initialize2. Later assignments take earlier fields as arguments, so the order of
 * assignment is also the order in which the graph is put together. Most internal objects are
 * wrapped in DoubleCheck, which builds an object on its first get() and returns that same instance
 * afterwards, so one concrete holder can back several narrower Action, Event and Observe views
 * that controllers and view models share. Outside objects come through small adapter classes that
 * ask MultiCardDependencies on every get() and reject null.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.KionStateApi;
import ru.telvolin.books.multicard.di.api.MultiCardDependencies;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.di.api.RateStateApi;
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;
import ru.telvolin.books.multicard.ui.allItems.AllItemsViewModel;
import ru.telvolin.books.multicard.ui.allItems.AllItemsViewModel_Factory;
import ru.telvolin.books.multicard.ui.allItems.AllItemsViewModel_Factory_Impl;
import ru.telvolin.books.multicard.ui.compilation.CompilationsViewModel;
import ru.telvolin.books.multicard.ui.compilation.CompilationsViewModel_Factory;
import ru.telvolin.books.multicard.ui.compilation.CompilationsViewModel_Factory_Impl;
import ru.telvolin.books.multicard.ui.download.DownloadViewModel;
import ru.telvolin.books.multicard.ui.download.DownloadViewModel_Factory;
import ru.telvolin.books.multicard.ui.download.DownloadViewModel_Factory_Impl;
import ru.telvolin.books.multicard.ui.multicard.MultiCardViewModel;
import ru.telvolin.books.multicard.ui.multicard.MultiCardViewModel_Factory;
import ru.telvolin.books.multicard.ui.multicard.MultiCardViewModel_Factory_Impl;
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi;
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap;
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap_Factory;
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap_Factory_Impl;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AdultContentController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AdultContentController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AnalyticController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AnalyticController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CheckReadButtonAccessController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CheckReadButtonAccessController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ClientOfferController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ClientOfferController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CommandsMultiCardController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CommandsMultiCardController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ContentServiceController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ContentServiceController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ControllerCreator;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurrentIndexController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurrentIndexController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurtainCommandsController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurtainCommandsController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.DialogController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.DialogController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.FavoritePublisherController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.FavoritePublisherController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.KionController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.KionController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.LoginController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.LoginController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardAdditionalDataController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardAdditionalDataController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.PaymentRoadMapController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.PaymentRoadMapController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.RateController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.RateController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadButtonStateController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadButtonStateController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadWithContentController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadWithContentController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.SelectedContentIdController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.SelectedContentIdController_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateProducer_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateProducer_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessProducer_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateProducer_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapProducer_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonProvider_Factory;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;
import ru.telvolin.books.multicard.ui.searchContent.SearchContentViewModel;
import ru.telvolin.books.multicard.ui.searchContent.SearchContentViewModel_Factory;
import ru.telvolin.books.multicard.ui.searchContent.SearchContentViewModel_Factory_Impl;
import ru.telvolin.books.multicard.ui.similar.SimilarContentViewModel;
import ru.telvolin.books.multicard.ui.similar.SimilarContentViewModel_Factory;
import ru.telvolin.books.multicard.ui.similar.SimilarContentViewModel_Factory_Impl;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

/**
 * The static factory() method is the only public member; the component and its factory are private
 * nested classes that callers reach through the MultiCardComponent interfaces.
 */
public final class DaggerMultiCardComponent {

    /**
     * Returns a new Factory on every call. Factory holds no state, so it does not matter which
     * instance a caller keeps, but every create call on any of them builds a separate graph with
     * its own cached objects.
     */
    public static MultiCardComponent.Factory factory() {
        return new Factory();
    }


    /**
     * Stateless implementation of MultiCardComponent.Factory; its create method is the only place
     * a MultiCardComponentImpl is constructed.
     */
    private static final class Factory implements MultiCardComponent.Factory {

        /**
         * Builds one independent component per call. Each component gets its own MultiCardModule
         * and its own cached holders, scope and controllers, so two calls with the same
         * dependencies share only what the dependencies object itself hands out.
         */
        @Override
        public MultiCardComponent create(MultiCardDependencies multiCardDependencies) {
            // A null dependencies object throws NullPointerException here, before any field is
            // assigned, so the failure points at the caller rather than at some adapter's first
            // get() much later.
            Preconditions.checkNotNull(multiCardDependencies);
            // The module is created here with no arguments and is passed to every module-backed
            // factory, so all module-provided objects of one component come from this single
            // module instance.
            return new MultiCardComponentImpl(
                    new MultiCardModule(),
                    multiCardDependencies
            );
        }
    }


    /**
     * Holds the provider graph for one component. Fields are not final because the two initialize
     * methods assign them after construction begins; each field is written exactly once, during
     * construction, and only read afterwards.
     */
    private static final class  MultiCardComponentImpl implements MultiCardComponent {

        /**
         * Cached AdultContentController, built from the input API, the adult event view, the
         * multi-card observe view, the dialog event view and the repeat-on-lifecycle helper; only
         * the main controller reads it.
         */
        private Provider<AdultContentController> adultContentControllerProvider;

        /**
         * Cached AdultProvider with no inputs of its own. Both the adult event view and the adult
         * observe view are derived from it, so they wrap one shared object within this component.
         */
        private Provider<AdultProvider> adultProvider;

        /**
         * Factory for AllItemsViewModel over the ComposeClew and output adapters; it is not
         * wrapped in DoubleCheck and is only used to build factoryProvider3.
         */
        private AllItemsViewModel_Factory allItemsViewModelProvider;

        /**
         * Cached AnalyticController. It combines the selection, multi-card, read-buttons,
         * analytics and client-offer observe views with the analytic API, and is handed only to
         * the main controller.
         */
        private Provider<AnalyticController> analyticControllerProvider;

        /**
         * Cached AnalyticsProvider. Its event view goes to the MultiCardViewModel factory and to
         * the favorite-publisher controller, and its observe view goes to the analytic controller,
         * so both sides work on this one instance.
         */
        private Provider<AnalyticsProvider> analyticsProvider;

        /**
         * Cached CheckReadButtonAccessController; it reads the read-buttons, offer-state and
         * payment-road-map observe views and also receives the check-read-button-access event
         * view. Only the main controller reads it.
         */
        private Provider<CheckReadButtonAccessController> checkReadButtonAccessControllerProvider;

        /**
         * Cached CheckReadButtonAccessProvider. Its event view goes to the
         * check-read-button-access controller and its observe view to the additional-data
         * controller, so this one instance links those two controllers.
         */
        private Provider<CheckReadButtonAccessProvider> checkReadButtonAccessProvider;

        /**
         * Cached ClientOfferController. It is the only consumer of the client-offer API adapter
         * and of the offer-state and payment-info event views, and only the main controller reads
         * it.
         */
        private Provider<ClientOfferController> clientOfferControllerProvider;

        /**
         * Cached ClientOfferProvider. Its event view goes only to the client-offer controller,
         * while four controllers read its observe view: curtain-commands, client-offer, analytic
         * and payment-road-map.
         */
        private Provider<ClientOfferProvider> clientOfferProvider;

        /**
         * Cached CommandsMultiCardController, the only consumer of the network-checker adapter; it
         * is passed only to the main controller.
         */
        private Provider<CommandsMultiCardController> commandsMultiCardControllerProvider;

        /**
         * Cached CommandsMultiCardProvider. The view-model factory receives its action view and
         * the commands controller receives its observe view, so these two share this instance.
         */
        private Provider<CommandsMultiCardProvider> commandsMultiCardProvider;

        /**
         * Factory for CompilationsViewModel over the input, output, analytic, ComposeClew,
         * collection-wish and network-exception adapters; it is only used to build
         * factoryProvider5.
         */
        private CompilationsViewModel_Factory compilationsViewModelProvider;

        /**
         * Cached ContentServiceController. It takes the content-service event view, the book-wish,
         * collection-wish and content-read adapters, the download observe view, the input API and
         * the repeat-on-lifecycle helper; only the main controller reads it.
         */
        private Provider<ContentServiceController> contentServiceControllerProvider;

        /**
         * Cached ContentServiceProvider. The content-service controller gets its event view and
         * the multi-card controller gets its observe view.
         */
        private Provider<ContentServiceProvider> contentServiceProvider;

        /**
         * Cached CurrentIndexController. It reads the current-index and multi-card observe views
         * and receives the current-index-state event producer; only the main controller reads it.
         */
        private Provider<CurrentIndexController> currentIndexControllerProvider;

        /**
         * Cached CurrentIndexProvider, the source of three views. The view model gets the action
         * view, the multi-card controller gets the event view, and eight controllers get the
         * observe view.
         */
        private Provider<CurrentIndexProvider> currentIndexProvider;

        /**
         * Cached CurrentIndexStateProducer. The current-index controller receives its
         * event-producer view and the view-model factory its observe-producer view, so the two
         * share one object.
         */
        private Provider<CurrentIndexStateProducer> currentIndexStateProducerProvider;

        /**
         * Cached CurtainCommandsController, built from twenty-one providers including the
         * book-wish, content-read and collection-wish adapters and the shared scope; only the main
         * controller reads it.
         */
        private Provider<CurtainCommandsController> curtainCommandsControllerProvider;

        /**
         * Cached CurtainCommandsProvider. Its two views are stored under Actions names: the event
         * view goes only to the curtain-commands controller, and the observe view goes to the
         * multi-card, client-offer and commands controllers.
         */
        private Provider<CurtainCommandsProvider> curtainCommandsProvider;

        /**
         * Cached DialogController. It is the only consumer of the dialog observe view and of the
         * dialog-state event producer, and only the main controller reads it.
         */
        private Provider<DialogController> dialogControllerProvider;

        /**
         * Cached DialogProvider. Five controllers receive its event view: login, adult-content,
         * multi-card, curtain-commands and favorite-publisher. Only the dialog controller receives
         * its observe view.
         */
        private Provider<DialogProvider> dialogProvider;

        /**
         * Cached DialogStateProducer. The dialog controller gets its event-producer view and the
         * view-model factory gets its observe-producer view.
         */
        private Provider<DialogStateProducer> dialogStateProducerProvider;

        /**
         * Cached DownloadProvider. The curtain-commands controller receives both its event view
         * and its observe view; the content-service controller receives the observe view as well.
         */
        private Provider<DownloadProvider> downloadProvider;

        /**
         * Factory for DownloadViewModel over the input, output, analytic and ComposeClew adapters;
         * it is only used to build factoryProvider7.
         */
        private DownloadViewModel_Factory downloadViewModelProvider;

        /**
         * Provider of PaymentRoadMap.Factory that wraps paymentRoadMapProvider2. It is not wrapped
         * in DoubleCheck, and the payment-road-map controller is its only consumer.
         */
        private Provider<PaymentRoadMap.Factory> factoryProvider;

        /**
         * Backs getMultiCardViewModelFactory. It wraps multiCardViewModelProvider, whose inputs
         * include the main controller, so the whole controller graph is reachable from this field.
         */
        private Provider<MultiCardViewModel.Factory> factoryProvider2;

        /**
         * Backs getAllItemsViewModelFactory; it wraps allItemsViewModelProvider.
         */
        private Provider<AllItemsViewModel.Factory> factoryProvider3;

        /**
         * Backs getSimilarContentViewModelFactory; it wraps similarContentViewModelProvider.
         */
        private Provider<SimilarContentViewModel.Factory> factoryProvider4;

        /**
         * Backs getCompilationsViewModelFactory; it wraps compilationsViewModelProvider.
         */
        private Provider<CompilationsViewModel.Factory> factoryProvider5;

        /**
         * Backs getSearchContentViewModelFactory; it wraps searchContentViewModelProvider.
         */
        private Provider<SearchContentViewModel.Factory> factoryProvider6;

        /**
         * Backs getDownloadViewModelFactory; it wraps downloadViewModelProvider.
         */
        private Provider<DownloadViewModel.Factory> factoryProvider7;

        /**
         * Cached FavoritePublisherController. It is the only consumer of both favorite-publisher
         * views and of the next-dialog-available observe view; only the main controller reads it.
         */
        private Provider<FavoritePublisherController> favoritePublisherControllerProvider;

        /**
         * Cached FavoritePublisherProvider. Its event view and its observe view both go to the
         * favorite-publisher controller and to nothing else.
         */
        private Provider<FavoritePublisherProvider> favoritePublisherProvider;

        /**
         * Adapter for the content action sheet API; the similar-content view-model factory is its
         * only consumer.
         */
        private Provider<ContentActionSheetApi> getActionSheetApiProvider;

        /**
         * Adapter for the analytic API, taken by six controllers and by the similar, compilations,
         * search and download view-model factories. It caches nothing, so every get() goes back to
         * the dependencies.
         */
        private Provider<AnalyticMultiCardApi> getAnalyticMultiCardApiProvider;

        /**
         * Adapter for BookWishService. It is used by the login, curtain-commands and
         * content-service controllers and by the similar-content and search view-model factories.
         */
        private Provider<BookWishService> getBookWishServiceProvider;

        /**
         * Adapter for ClientOfferApi; the client-offer controller is its only consumer.
         */
        private Provider<ClientOfferApi> getClientOfferApiProvider;

        /**
         * Adapter for CollectionWishService. It is used by the login, curtain-commands and
         * content-service controllers and by the compilations view-model factory.
         */
        private Provider<CollectionWishService> getCollectionWishServiceProvider;

        /**
         * Adapter for ComposeClew. It is used by the multi-card, curtain-commands, dialog and
         * commands controllers and by all five view-model factories other than the multi-card one.
         */
        private Provider<ComposeClew> getComposeClewProvider;

        /**
         * Adapter for ContentReadService; the login, curtain-commands and content-service
         * controllers use it.
         */
        private Provider<ContentReadService> getContentReadServiceProvider;

        /**
         * Adapter for InputMultiCardApi, the adapter with the most consumers here: ten controllers
         * and four view-model factories take it.
         */
        private Provider<InputMultiCardApi> getInputMultiCardApiProvider;

        /**
         * Adapter for KionStateApi; only the kion controller uses it.
         */
        private Provider<KionStateApi> getKionStateApiProvider;

        /**
         * Adapter for NetworkChecker; only the commands controller uses it.
         */
        private Provider<NetworkChecker> getNetworkCheckerProvider;

        /**
         * Adapter for NetworkExceptionProvider; the similar-content, compilations and search
         * view-model factories use it.
         */
        private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

        /**
         * Adapter for OutputMultiCardApi. Eight controllers and all five view-model factories
         * other than the multi-card one take it.
         */
        private Provider<OutputMultiCardApi> getOutputMultiCardApiProvider;

        /**
         * Adapter for PayRoadmap; its only consumer is the PaymentRoadMap factory.
         */
        private Provider<PayRoadmap> getPayRoadmapProvider;

        /**
         * Adapter for PromoCodeRoadmap.Factory; it is passed only to the module method that builds
         * the promo-code road-map controller.
         */
        private Provider<PromoCodeRoadmap.Factory> getPromoCodeRoadmapFactoryProvider;

        /**
         * Adapter for PurchaseCoinsRoadMap.Factory; its only consumer is the PaymentRoadMap
         * factory.
         */
        private Provider<PurchaseCoinsRoadMap.Factory> getPurchaseCoinsRoadMapFactoryProvider;

        /**
         * Adapter for RateStateApi; the multi-card and rate controllers use it.
         */
        private Provider<RateStateApi> getRateStateApiProvider;

        /**
         * Adapter for ReadButtonStateApi. It is used by the multi-card, curtain-commands, commands
         * and read-button-state controllers.
         */
        private Provider<ReadButtonStateApi> getReadButtonStateApiProvider;

        /**
         * Adapter for SubscriptionRoadMap.Factory. Together with the pay and purchase-coins
         * adapters it is used only to build the PaymentRoadMap factory.
         */
        private Provider<SubscriptionRoadMap.Factory> getSubscriptionRoadMapFactoryProvider;

        /**
         * Cached InitContentProvider. The view-model factory receives its action view, and the
         * multi-card, dialog and favorite-publisher controllers receive its observe view.
         */
        private Provider<InitContentProvider> initContentProvider;

        /**
         * Cached InitializationAfterLoginProvider. The multi-card and rate controllers get its
         * event view, and the rate controller also gets its observe view, so the rate controller
         * holds both sides.
         */
        private Provider<InitializationAfterLoginProvider> initializationAfterLoginProvider;

        /**
         * Cached KionController. It reads the current-index and multi-card observe views together
         * with the kion state API and the output API; only the main controller reads it.
         */
        private Provider<KionController> kionControllerProvider;

        /**
         * Cached KionProvider, assigned on the last line of initialize. Both of its views are
         * derived in initialize2: the observe view goes to the additional-data controller and the
         * event view to the kion controller.
         */
        private Provider<KionProvider> kionProvider;

        /**
         * Cached LifeCycleProvider, the source of three derived objects: the action view for the
         * view model, the observe view for the login and payment-road-map controllers, and the
         * RepeatOnLifecycleProvider taken by twelve controllers.
         */
        private Provider<LifeCycleProvider> lifeCycleProvider;

        /**
         * Cached LoginController. Its inputs are the login and dialog event views, the input,
         * book-wish, collection-wish and content-read adapters, the lifecycle observe view and the
         * repeat-on-lifecycle helper; only the main controller reads it.
         */
        private Provider<LoginController> loginControllerProvider;

        /**
         * Cached LoginProvider. Only the login controller gets its event view, while the
         * multi-card, client-offer, rate and favorite-publisher controllers get its observe view.
         */
        private Provider<LoginProvider> loginProvider;

        /**
         * Cached MultiButtonAccessProducer. The multi-card controller receives its event-producer
         * view and the view-model factory its observe-producer view.
         */
        private Provider<MultiButtonAccessProducer> multiButtonAccessProducerProvider;

        /**
         * Cached MultiCardAdditionalDataController. It reads the kion, rate, read-with-content,
         * check-read-button-access and payment-road-map observe views and receives the
         * additional-data event view; only the main controller reads it.
         */
        private Provider<MultiCardAdditionalDataController> multiCardAdditionalDataControllerProvider;

        /**
         * Cached MultiCardAdditionalDataProvider. Its observe view, assigned in initialize, goes
         * to the multi-card controller; its event view, assigned in initialize2, goes to the
         * additional-data controller.
         */
        private Provider<MultiCardAdditionalDataProvider> multiCardAdditionalDataProvider;

        /**
         * Cached MultiCardController, the controller with the most inputs: twenty-five providers,
         * among them six dependency adapters, two event producers and the shared scope.
         */
        private Provider<MultiCardController> multiCardControllerProvider;

        /**
         * Cached MultiCardProvider. Only the multi-card controller gets its event view, but
         * thirteen controllers read its observe view, more than read any other object in this
         * component.
         */
        private Provider<MultiCardProvider> multiCardProvider;

        /**
         * Cached MultiCardStateProducer. Its event-producer view goes to the multi-card controller
         * and its observe-producer view to the view-model factory.
         */
        private Provider<MultiCardStateProducer> multiCardStateProducerProvider;

        /**
         * Factory for MultiCardViewModel over fifteen providers, the main controller among them;
         * it is only used to build factoryProvider2.
         */
        private MultiCardViewModel_Factory multiCardViewModelProvider;

        /**
         * Cached NextDialogAvailableProvider. Its event view goes to the multi-card controller and
         * its observe view to the favorite-publisher controller, so these two controllers share
         * it.
         */
        private Provider<NextDialogAvailableProvider> nextDialogAvailableProvider;

        /**
         * Cached OfferStateProvider. Its event view goes to the client-offer controller and its
         * observe view to the check-read-button-access controller.
         */
        private Provider<OfferStateProvider> offerStateProvider;

        /**
         * Cached OfferUpdateProvider. Its event view goes to the curtain-commands controller and
         * its observe view to the client-offer controller.
         */
        private Provider<OfferUpdateProvider> offerUpdateProvider;

        /**
         * Cached PaymentInfoProvider. Its event view goes to the client-offer controller and its
         * observe view to the payment-road-map controller.
         */
        private Provider<PaymentInfoProvider> paymentInfoProvider;

        /**
         * Cached PaymentRoadMapController, built from thirteen inputs including the PaymentRoadMap
         * factory, the purchase-result event view and the promo-code road-map observe producer;
         * only the main controller reads it.
         */
        private Provider<PaymentRoadMapController> paymentRoadMapControllerProvider;

        /**
         * Cached PaymentRoadMapProducer, separate from paymentRoadMapProvider. Its
         * observe-producer view goes to the view-model factory and its event-producer view to the
         * payment-road-map controller.
         */
        private Provider<PaymentRoadMapProducer> paymentRoadMapProducerProvider;

        /**
         * Cached PaymentRoadMapProvider. Four controllers read its observe view: curtain-commands,
         * additional-data, commands and check-read-button-access. Its event view goes only to the
         * payment-road-map controller.
         */
        private Provider<PaymentRoadMapProvider> paymentRoadMapProvider;

        /**
         * Uncached factory for PaymentRoadMap over the pay, subscription and purchase-coins
         * adapters; the trailing 2 only keeps it apart from paymentRoadMapProvider.
         */
        private PaymentRoadMap_Factory paymentRoadMapProvider2;

        /**
         * Cached PromoCodeRoadMapController built by a module method instead of a class factory;
         * it is read only by promoCodeRoadMapMainControllerProvider.
         */
        private Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider;

        /**
         * Cached module-defined wrapper around the promo-code road-map controller; the main
         * controller receives this wrapper, not the controller itself.
         */
        private Provider<MultiCardModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider;

        /**
         * Its type is CurtainCommandsEventProvider despite the Actions name; only the
         * curtain-commands controller receives it.
         */
        private Provider<CurtainCommandsEventProvider> provideActionsEventProvider;

        private Provider<CurtainCommandsObserveProvider> provideActionsObserveProvider;

        private Provider<AdultEventProvider> provideAdultEventProvider;

        private Provider<AdultObserveProvider> provideAdultObserveProvider;

        /**
         * Event view over analyticsProvider, shared by the view-model factory and the
         * favorite-publisher controller.
         */
        private Provider<AnalyticsEventProvider> provideAnalyticsEventProvider;

        private Provider<AnalyticsObserveProvider> provideAnalyticsObserveProvider;

        private Provider<CheckReadButtonAccessEventProvider> provideCheckReadButtonAccessEventProvider;

        private Provider<CheckReadButtonAccessObserveProvider> provideCheckReadButtonAccessObserveProvider;

        private Provider<ClientOfferEventProvider> provideClientOfferEventProvider;

        /**
         * Observe view over clientOfferProvider, read by the curtain-commands, client-offer,
         * analytic and payment-road-map controllers.
         */
        private Provider<ClientOfferObserveProvider> provideClientOfferObserveProvider;

        private Provider<CommandsMultiCardActionProvider> provideCommandsMultiCardActionProvider;

        private Provider<CommandsMultiCardObserveProvider> provideCommandsMultiCardObserveProvider;

        private Provider<ContentServiceEventProvider> provideContentServiceEventProvider;

        private Provider<ContentServiceObserveProvider> provideContentServiceObserveProvider;

        private Provider<CurrentIndexActionProvider> provideCurrentIndexActionProvider;

        private Provider<CurrentIndexEventProvider> provideCurrentIndexEventProvider;

        /**
         * Observe view over currentIndexProvider, read by the current-index, curtain-commands,
         * kion, rate, read-with-content, commands, selected-content-id and payment-road-map
         * controllers.
         */
        private Provider<CurrentIndexObserveProvider> provideCurrentIndexObserveProvider;

        private Provider<CurrentIndexStateEventProducer> provideCurrentIndexStateEventProducerProvider;

        private Provider<CurrentIndexStateObserveProducer> provideCurrentIndexStateObserveProducerProvider;

        /**
         * Event view over dialogProvider, taken by five controllers; the dialog controller itself
         * reads the matching observe view instead.
         */
        private Provider<DialogEventProvider> provideDialogEventProvider;

        private Provider<DialogObserveProvider> provideDialogObserveProvider;

        private Provider<DialogStateEventProducer> provideDialogStateEventProducerProvider;

        private Provider<DialogStateObserveProducer> provideDialogStateObserveProducerProvider;

        private Provider<DownloadEventProvider> provideDownloadEventProvider;

        private Provider<DownloadObserveProvider> provideDownloadObserveProvider;

        private Provider<FavoritePublisherEventProvider> provideFavoritePublisherEventProvider;

        private Provider<FavoritePublisherObserveProvider> provideFavoritePublisherObserveProvider;

        private Provider<InitContentActionProvider> provideInitContentActionProvider;

        /**
         * Observe view over initContentProvider, read by the multi-card, dialog and
         * favorite-publisher controllers.
         */
        private Provider<InitContentObserveProvider> provideInitContentObserveProvider;

        private Provider<InitializationAfterLoginEventProvider> provideInitializationAfterLoginEventProvider;

        private Provider<InitializationAfterLoginObserveProvider> provideInitializationAfterLoginObserveProvider;

        private Provider<KionEventProvider> provideKionEventProvider;

        private Provider<KionObserveProvider> provideKionObserveProvider;

        private Provider<LifeCycleActionProvider> provideLifeCycleActionProvider;

        /**
         * Observe view over lifeCycleProvider; only the login and payment-road-map controllers
         * take it, while twelve controllers take the repeat-on-lifecycle helper built from the
         * same holder.
         */
        private Provider<LifeCycleObserveProvider> provideLifeCycleObserveProvider;

        private Provider<LoginEventProvider> provideLoginEventProvider;

        private Provider<LoginObserveProvider> provideLoginObserveProvider;

        /**
         * Cached ControllerCreator that joins the shared scope with twenty controller providers;
         * the MultiCardViewModel factory is its only consumer.
         */
        private Provider<ControllerCreator> provideMainControllerProvider;

        private Provider<MultiButtonAccessEventProducer> provideMultiButtonAccessEventProducerProvider;

        private Provider<MultiButtonAccessObserveProducer> provideMultiButtonAccessObserveProducerProvider;

        private Provider<MultiCardAdditionalDataEventProvider> provideMultiCardAdditionalDataEventProvider;

        private Provider<MultiCardAdditionalDataObserveProvider> provideMultiCardAdditionalDataObserveProvider;

        private Provider<MultiCardEventProvider> provideMultiCardEventProvider;

        /**
         * Observe view over multiCardProvider, the most widely read view here, taken by thirteen
         * controllers.
         */
        private Provider<MultiCardObserveProvider> provideMultiCardObserveProvider;

        /**
         * One coroutine scope per component, shared by ten consumers: eight controllers, the main
         * controller and the MultiCardViewModel factory.
         */
        private Provider<MultiCardCoroutineScope> provideMultiCardScopeProvider;

        private Provider<MultiCardStateEventProducer> provideMultiCardStateEventProducerProvider;

        private Provider<MultiCardStateObserveProducer> provideMultiCardStateObserveProducerProvider;

        private Provider<NextDialogAvailableEventProvider> provideNextDialogAvailableEventProvider;

        private Provider<NextDialogAvailableObserveProvider> provideNextDialogAvailableObserveProvider;

        private Provider<OfferStateEventProvider> provideOfferStateEventProvider;

        private Provider<OfferStateObserveProvider> provideOfferStateObserveProvider;

        private Provider<OfferUpdateEventProvider> provideOfferUpdateEventProvider;

        private Provider<OfferUpdateObserveProvider> provideOfferUpdateObserveProvider;

        private Provider<PaymentInfoEventProvider> providePaymentInfoEventProvider;

        private Provider<PaymentInfoObserveProvider> providePaymentInfoObserveProvider;

        private Provider<PaymentRoadMapEventProducer> providePaymentRoadMapEventProducerProvider;

        private Provider<PaymentRoadMapEventProvider> providePaymentRoadMapEventProvider;

        private Provider<PaymentRoadMapObserveProducer> providePaymentRoadMapObserveProducerProvider;

        /**
         * Observe view over paymentRoadMapProvider; not to be confused with
         * providePaymentRoadMapObserveProducerProvider, which is derived from the separate
         * producer and goes to the view model.
         */
        private Provider<PaymentRoadMapObserveProvider> providePaymentRoadMapObserveProvider;

        private Provider<PromoCodeActionProvider> providePromoCodeActionProvider;

        private Provider<PromoCodeObserveProvider> providePromoCodeObserveProvider;

        private Provider<PromoCodeProvider> providePromoCodeProvider;

        private Provider<PromoCodeRoadMapActionProvider> providePromoCodeRoadMapActionProvider;

        private Provider<PromoCodeRoadMapEventProducer> providePromoCodeRoadMapEventProducerProvider;

        private Provider<PromoCodeRoadMapEventProvider> providePromoCodeRoadMapEventProvider;

        /**
         * Observe producer over the promo-code road-map producer; both the payment-road-map
         * controller and the view-model factory take it.
         */
        private Provider<PromoCodeRoadMapObserveProducer> providePromoCodeRoadMapObserveProducerProvider;

        private Provider<PromoCodeRoadMapObserveProvider> providePromoCodeRoadMapObserveProvider;

        /**
         * Module-created promo-code road-map producer; it backs both the observe producer and the
         * event producer.
         */
        private Provider<PromoCodeRoadMapProducer> providePromoCodeRoadMapProducerProvider;

        /**
         * Module-created promo-code road-map holder; its action view goes to the view model, and
         * its observe and event views go to the promo-code road-map controller.
         */
        private Provider<PromoCodeRoadMapProvider> providePromoCodeRoadMapProvider;

        /**
         * The only view derived from purchaseResultProvider in this component; the
         * payment-road-map controller is its only consumer.
         */
        private Provider<PurchaseResultEventProvider> providePurchaseResultEventProvider;

        private Provider<RateEventProvider> provideRateEventProvider;

        private Provider<RateObserveProvider> provideRateObserveProvider;

        private Provider<ReadButtonsEventProvider> provideReadButtonsEventProvider;

        private Provider<ReadButtonsObserveProvider> provideReadButtonsObserveProvider;

        private Provider<ReadWithContentEventProvider> provideReadWithContentEventProvider;

        private Provider<ReadWithContentObserveProvider> provideReadWithContentObserveProvider;

        /**
         * Derived from lifeCycleProvider and taken by twelve controllers, so all of them work from
         * the same lifecycle holder that the view model receives as an action view.
         */
        private Provider<RepeatOnLifecycleProvider> provideRepeatOnLifecycleProvider;

        private Provider<SelectedContentIdEventProvider> provideSelectedContentIdEventProvider;

        /**
         * Observe view over selectedContentIdProvider, read by six controllers: multi-card,
         * curtain-commands, client-offer, commands, read-button-state and analytic.
         */
        private Provider<SelectedContentIdObserveProvider> provideSelectedContentIdObserveProvider;

        private Provider<UpdateButtonEventProvider> provideUpdateButtonEventProvider;

        private Provider<UpdateButtonObserveProvider> provideUpdateButtonObserveProvider;

        /**
         * Cached PurchaseResultProvider; only its event view is derived in this component.
         */
        private Provider<PurchaseResultProvider> purchaseResultProvider;

        private Provider<RateController> rateControllerProvider;

        /**
         * Cached RateProvider. The multi-card controller gets both of its views, the rate
         * controller gets its event view, and the additional-data controller gets its observe
         * view.
         */
        private Provider<RateProvider> rateProvider;

        private Provider<ReadButtonStateController> readButtonStateControllerProvider;

        /**
         * Cached ReadButtonsProvider. Its event view goes to the read-button-state controller, and
         * its observe view goes to the check-read-button-access and analytic controllers.
         */
        private Provider<ReadButtonsProvider> readButtonsProvider;

        private Provider<ReadWithContentController> readWithContentControllerProvider;

        /**
         * Cached ReadWithContentProvider. Its event view goes to the read-with-content controller
         * and its observe view to the additional-data controller.
         */
        private Provider<ReadWithContentProvider> readWithContentProvider;

        private SearchContentViewModel_Factory searchContentViewModelProvider;

        private Provider<SelectedContentIdController> selectedContentIdControllerProvider;

        /**
         * Cached SelectedContentIdProvider. Its event view goes to the multi-card and
         * selected-content-id controllers, and its observe view to six controllers.
         */
        private Provider<SelectedContentIdProvider> selectedContentIdProvider;

        private SimilarContentViewModel_Factory similarContentViewModelProvider;

        /**
         * Cached UpdateButtonProvider. The curtain-commands and dialog controllers get its event
         * view, and the read-button-state controller gets its observe view.
         */
        private Provider<UpdateButtonProvider> updateButtonProvider;

        private final MultiCardComponentImpl multiCardComponentImpl = this;

        /**
         * After this constructor returns every provider field is set, yet no feature object has
         * been built: DoubleCheck postpones building an object until its first get(), and the
         * adapters only read the dependencies when asked.
         */
        private MultiCardComponentImpl(
                MultiCardModule multiCardModule,
                MultiCardDependencies multiCardDependencies
        ) {
            // First pass: concrete holders and their views, the first set of dependency adapters,
            // and the controllers from login through client-offer, ending with kionProvider.
            initialize(multiCardModule, multiCardDependencies);
            // Must run after initialize because it reads fields assigned there, such as
            // kionProvider and multiCardAdditionalDataProvider. Run first, those factories would
            // receive null provider references.
            initialize2(multiCardModule, multiCardDependencies);
        }


        /**
         * Every factory gets the current values of the fields it names, so each field must be
         * assigned before any line that uses it. Moving a line above one of its inputs would pass
         * null into that factory, and reassigning a field later would not reach consumers built
         * earlier.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MultiCardModule multiCardModule, final MultiCardDependencies multiCardDependencies) {
            // A factory with no arguments, since CurrentIndexProvider has no dependencies.
            // DoubleCheck makes the first get() build it and each later get() on this component
            // return that instance, which lets the three views derived from it wrap one object.
            this.currentIndexProvider = DoubleCheck.provider(CurrentIndexProvider_Factory.create());

            // The module derives the action view from the cached holder; it is passed to the
            // MultiCardViewModel factory.
            this.provideCurrentIndexActionProvider = DoubleCheck.provider(MultiCardModule_ProvideCurrentIndexActionProviderFactory.create(multiCardModule, currentIndexProvider));

            this.initContentProvider = DoubleCheck.provider(InitContentProvider_Factory.create());

            this.provideInitContentActionProvider = DoubleCheck.provider(MultiCardModule_ProvideInitContentActionProviderFactory.create(multiCardModule, initContentProvider));

            this.commandsMultiCardProvider = DoubleCheck.provider(CommandsMultiCardProvider_Factory.create());

            this.provideCommandsMultiCardActionProvider = DoubleCheck.provider(MultiCardModule_ProvideCommandsMultiCardActionProviderFactory.create(multiCardModule, commandsMultiCardProvider));

            // The promo-code holder comes from the module rather than from a class factory, but it
            // is cached the same way, so the action view and the observe view derived from it
            // later wrap one instance.
            this.providePromoCodeProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeProviderFactory.create(multiCardModule));

            this.providePromoCodeActionProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeActionProviderFactory.create(multiCardModule, providePromoCodeProvider));

            this.multiButtonAccessProducerProvider = DoubleCheck.provider(MultiButtonAccessProducer_Factory.create());

            this.provideMultiButtonAccessObserveProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiButtonAccessObserveProducerFactory.create(multiCardModule, multiButtonAccessProducerProvider));

            // The payment-road-map producer is set this early because its observe-producer view,
            // on the next line, belongs to the view-model group assigned at the start of this
            // pass.
            this.paymentRoadMapProducerProvider = DoubleCheck.provider(PaymentRoadMapProducer_Factory.create());

            this.providePaymentRoadMapObserveProducerProvider = DoubleCheck.provider(MultiCardModule_ProvidePaymentRoadMapObserveProducerFactory.create(multiCardModule, paymentRoadMapProducerProvider));

            this.lifeCycleProvider = DoubleCheck.provider(LifeCycleProvider_Factory.create());

            this.provideLifeCycleActionProvider = DoubleCheck.provider(MultiCardModule_ProvideLifeCycleActionProviderFactory.create(multiCardModule, lifeCycleProvider));

            this.analyticsProvider = DoubleCheck.provider(AnalyticsProvider_Factory.create());

            this.provideAnalyticsEventProvider = DoubleCheck.provider(MultiCardModule_ProvideAnalyticsEventProviderFactory.create(multiCardModule, analyticsProvider));

            // The shared scope is created through the module and cached, so every consumer of
            // provideMultiCardScopeProvider in this component receives the same scope instance.
            this.provideMultiCardScopeProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiCardScopeFactory.create(multiCardModule));

            this.multiCardStateProducerProvider = DoubleCheck.provider(MultiCardStateProducer_Factory.create());

            this.provideMultiCardStateObserveProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiCardStateObserveProducerFactory.create(multiCardModule, multiCardStateProducerProvider));

            this.currentIndexStateProducerProvider = DoubleCheck.provider(CurrentIndexStateProducer_Factory.create());

            this.provideCurrentIndexStateObserveProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideCurrentIndexStateObserveProducerFactory.create(multiCardModule, currentIndexStateProducerProvider));

            this.dialogStateProducerProvider = DoubleCheck.provider(DialogStateProducer_Factory.create());

            this.provideDialogStateObserveProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideDialogStateObserveProducerFactory.create(multiCardModule, dialogStateProducerProvider));

            // The module builds the promo-code road-map producer; the observe producer on the next
            // line is reused later by both the payment-road-map controller and the view-model
            // factory.
            this.providePromoCodeRoadMapProducerProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeRoadMapProducerFactory.create(multiCardModule));

            this.providePromoCodeRoadMapObserveProducerProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeRoadMapObserveProducerFactory.create(multiCardModule, providePromoCodeRoadMapProducerProvider));

            this.providePromoCodeRoadMapProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeRoadMapProviderFactory.create(multiCardModule));

            this.providePromoCodeRoadMapActionProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeRoadMapActionProviderFactory.create(multiCardModule, providePromoCodeRoadMapProvider));

            this.loginProvider = DoubleCheck.provider(LoginProvider_Factory.create());

            this.provideLoginEventProvider = DoubleCheck.provider(MultiCardModule_ProvideLoginEventProviderFactory.create(multiCardModule, loginProvider));

            this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());

            this.provideDialogEventProvider = DoubleCheck.provider(MultiCardModule_ProvideDialogEventProviderFactory.create(multiCardModule, dialogProvider));

            // Dependency adapters are plain objects without DoubleCheck, so every get() calls
            // MultiCardDependencies again; whether those calls return the same object is up to the
            // dependencies.
            this.getInputMultiCardApiProvider = new GetInputMultiCardApiProvider(multiCardDependencies);

            this.getBookWishServiceProvider = new GetBookWishServiceProvider(multiCardDependencies);

            this.getCollectionWishServiceProvider = new GetCollectionWishServiceProvider(multiCardDependencies);

            this.getContentReadServiceProvider = new GetContentReadServiceProvider(multiCardDependencies);

            // The lifecycle observe view and the repeat-on-lifecycle helper on the next line both
            // come from the same cached LifeCycleProvider whose action view was derived above.
            this.provideLifeCycleObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideLifeCycleObserveProviderFactory.create(multiCardModule, lifeCycleProvider));

            this.provideRepeatOnLifecycleProvider = DoubleCheck.provider(MultiCardModule_ProvideRepeatOnLifecycleProviderFactory.create(multiCardModule, lifeCycleProvider));

            // All eight inputs of the login controller are assigned above: the login and dialog
            // event views, four dependency adapters and the two lifecycle-derived objects.
            this.loginControllerProvider = DoubleCheck.provider(LoginController_Factory.create(provideLoginEventProvider, provideDialogEventProvider, getInputMultiCardApiProvider, getBookWishServiceProvider, getCollectionWishServiceProvider, getContentReadServiceProvider, provideLifeCycleObserveProvider, provideRepeatOnLifecycleProvider));

            this.adultProvider = DoubleCheck.provider(AdultProvider_Factory.create());

            this.provideAdultEventProvider = DoubleCheck.provider(MultiCardModule_ProvideAdultEventProviderFactory.create(multiCardModule, adultProvider));

            this.multiCardProvider = DoubleCheck.provider(MultiCardProvider_Factory.create());

            this.provideMultiCardObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiCardObserveProviderFactory.create(multiCardModule, multiCardProvider));

            // The adult-content controller needs the adult event view and the multi-card observe
            // view assigned just above, plus the dialog event view and the repeat-on-lifecycle
            // helper from earlier.
            this.adultContentControllerProvider = DoubleCheck.provider(AdultContentController_Factory.create(getInputMultiCardApiProvider, provideAdultEventProvider, provideMultiCardObserveProvider, provideDialogEventProvider, provideRepeatOnLifecycleProvider));

            this.provideInitContentObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideInitContentObserveProviderFactory.create(multiCardModule, initContentProvider));

            this.provideMultiCardEventProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiCardEventProviderFactory.create(multiCardModule, multiCardProvider));

            this.provideAdultObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideAdultObserveProviderFactory.create(multiCardModule, adultProvider));

            this.provideCurrentIndexEventProvider = DoubleCheck.provider(MultiCardModule_ProvideCurrentIndexEventProviderFactory.create(multiCardModule, currentIndexProvider));

            this.rateProvider = DoubleCheck.provider(RateProvider_Factory.create());

            this.provideRateEventProvider = DoubleCheck.provider(MultiCardModule_ProvideRateEventProviderFactory.create(multiCardModule, rateProvider));

            this.provideRateObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideRateObserveProviderFactory.create(multiCardModule, rateProvider));

            this.initializationAfterLoginProvider = DoubleCheck.provider(InitializationAfterLoginProvider_Factory.create());

            this.provideInitializationAfterLoginEventProvider = DoubleCheck.provider(MultiCardModule_ProvideInitializationAfterLoginEventProviderFactory.create(multiCardModule, initializationAfterLoginProvider));

            this.curtainCommandsProvider = DoubleCheck.provider(CurtainCommandsProvider_Factory.create());

            this.provideActionsObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideActionsObserveProviderFactory.create(multiCardModule, curtainCommandsProvider));

            this.multiCardAdditionalDataProvider = DoubleCheck.provider(MultiCardAdditionalDataProvider_Factory.create());

            this.provideMultiCardAdditionalDataObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiCardAdditionalDataObserveProviderFactory.create(multiCardModule, multiCardAdditionalDataProvider));

            this.contentServiceProvider = DoubleCheck.provider(ContentServiceProvider_Factory.create());

            this.provideContentServiceObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideContentServiceObserveProviderFactory.create(multiCardModule, contentServiceProvider));

            this.selectedContentIdProvider = DoubleCheck.provider(SelectedContentIdProvider_Factory.create());

            this.provideSelectedContentIdObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideSelectedContentIdObserveProviderFactory.create(multiCardModule, selectedContentIdProvider));

            this.provideSelectedContentIdEventProvider = DoubleCheck.provider(MultiCardModule_ProvideSelectedContentIdEventProviderFactory.create(multiCardModule, selectedContentIdProvider));

            this.getReadButtonStateApiProvider = new GetReadButtonStateApiProvider(multiCardDependencies);

            this.getRateStateApiProvider = new GetRateStateApiProvider(multiCardDependencies);

            this.getOutputMultiCardApiProvider = new GetOutputMultiCardApiProvider(multiCardDependencies);

            this.provideMultiCardStateEventProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiCardStateEventProducerFactory.create(multiCardModule, multiCardStateProducerProvider));

            this.provideMultiButtonAccessEventProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiButtonAccessEventProducerFactory.create(multiCardModule, multiButtonAccessProducerProvider));

            this.getAnalyticMultiCardApiProvider = new GetAnalyticMultiCardApiProvider(multiCardDependencies);

            this.provideLoginObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideLoginObserveProviderFactory.create(multiCardModule, loginProvider));

            this.nextDialogAvailableProvider = DoubleCheck.provider(NextDialogAvailableProvider_Factory.create());

            this.provideNextDialogAvailableEventProvider = DoubleCheck.provider(MultiCardModule_ProvideNextDialogAvailableEventProviderFactory.create(multiCardModule, nextDialogAvailableProvider));

            this.getComposeClewProvider = new GetComposeClewProvider(multiCardDependencies);

            // The analytic adapter, login observe view, next-dialog-available event view and
            // ComposeClew adapter are assigned in the few lines just above; moving this line
            // higher would pass null for them.
            this.multiCardControllerProvider = DoubleCheck.provider(MultiCardController_Factory.create(provideInitContentObserveProvider, provideMultiCardEventProvider, provideMultiCardObserveProvider, provideAdultObserveProvider, provideCurrentIndexEventProvider, provideRateEventProvider, provideRateObserveProvider, provideInitializationAfterLoginEventProvider, provideDialogEventProvider, provideActionsObserveProvider, provideMultiCardAdditionalDataObserveProvider, provideContentServiceObserveProvider, provideSelectedContentIdObserveProvider, provideSelectedContentIdEventProvider, getInputMultiCardApiProvider, getReadButtonStateApiProvider, getRateStateApiProvider, getOutputMultiCardApiProvider, provideMultiCardStateEventProducerProvider, provideMultiButtonAccessEventProducerProvider, getAnalyticMultiCardApiProvider, provideMultiCardScopeProvider, provideLoginObserveProvider, provideNextDialogAvailableEventProvider, getComposeClewProvider));

            this.provideCurrentIndexObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideCurrentIndexObserveProviderFactory.create(multiCardModule, currentIndexProvider));

            this.provideCurrentIndexStateEventProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideCurrentIndexStateEventProducerFactory.create(multiCardModule, currentIndexStateProducerProvider));

            // The current-index observe view and state event producer are derived just above;
            // together with the multi-card observe view and the repeat-on-lifecycle helper they
            // are all this controller takes.
            this.currentIndexControllerProvider = DoubleCheck.provider(CurrentIndexController_Factory.create(provideCurrentIndexObserveProvider, provideMultiCardObserveProvider, provideCurrentIndexStateEventProducerProvider, provideRepeatOnLifecycleProvider));

            this.provideActionsEventProvider = DoubleCheck.provider(MultiCardModule_ProvideActionsEventProviderFactory.create(multiCardModule, curtainCommandsProvider));

            this.downloadProvider = DoubleCheck.provider(DownloadProvider_Factory.create());

            this.provideDownloadEventProvider = DoubleCheck.provider(MultiCardModule_ProvideDownloadEventProviderFactory.create(multiCardModule, downloadProvider));

            this.updateButtonProvider = DoubleCheck.provider(UpdateButtonProvider_Factory.create());

            this.provideUpdateButtonEventProvider = DoubleCheck.provider(MultiCardModule_ProvideUpdateButtonEventProviderFactory.create(multiCardModule, updateButtonProvider));

            this.provideDownloadObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideDownloadObserveProviderFactory.create(multiCardModule, downloadProvider));

            this.clientOfferProvider = DoubleCheck.provider(ClientOfferProvider_Factory.create());

            this.provideClientOfferObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideClientOfferObserveProviderFactory.create(multiCardModule, clientOfferProvider));

            this.paymentRoadMapProvider = DoubleCheck.provider(PaymentRoadMapProvider_Factory.create());

            this.providePaymentRoadMapObserveProvider = DoubleCheck.provider(MultiCardModule_ProvidePaymentRoadMapObserveProviderFactory.create(multiCardModule, paymentRoadMapProvider));

            this.offerUpdateProvider = DoubleCheck.provider(OfferUpdateProvider_Factory.create());

            this.provideOfferUpdateEventProvider = DoubleCheck.provider(MultiCardModule_ProvideOfferUpdateEventProviderFactory.create(multiCardModule, offerUpdateProvider));

            // The actions event view, the download views, the update-button event view, the
            // client-offer and payment-road-map observe views and the offer-update event view are
            // all assigned in the lines just before this controller.
            this.curtainCommandsControllerProvider = DoubleCheck.provider(CurtainCommandsController_Factory.create(getInputMultiCardApiProvider, getReadButtonStateApiProvider, getOutputMultiCardApiProvider, provideActionsEventProvider, provideDownloadEventProvider, provideUpdateButtonEventProvider, provideDownloadObserveProvider, provideMultiCardObserveProvider, provideCurrentIndexObserveProvider, provideClientOfferObserveProvider, providePaymentRoadMapObserveProvider, provideSelectedContentIdObserveProvider, provideOfferUpdateEventProvider, provideDialogEventProvider, provideMultiCardScopeProvider, getAnalyticMultiCardApiProvider, getBookWishServiceProvider, getContentReadServiceProvider, getCollectionWishServiceProvider, getComposeClewProvider, provideRepeatOnLifecycleProvider));

            this.provideDialogObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideDialogObserveProviderFactory.create(multiCardModule, dialogProvider));

            this.provideDialogStateEventProducerProvider = DoubleCheck.provider(MultiCardModule_ProvideDialogStateEventProducerFactory.create(multiCardModule, dialogStateProducerProvider));

            // The dialog controller is the first consumer of the dialog observe view and the
            // dialog-state event producer, both derived in the two lines just above.
            this.dialogControllerProvider = DoubleCheck.provider(DialogController_Factory.create(provideInitContentObserveProvider, provideMultiCardObserveProvider, provideDialogObserveProvider, provideDialogStateEventProducerProvider, provideAdultEventProvider, provideUpdateButtonEventProvider, provideMultiCardScopeProvider, getAnalyticMultiCardApiProvider, getOutputMultiCardApiProvider, getInputMultiCardApiProvider, getComposeClewProvider, provideRepeatOnLifecycleProvider));

            this.provideClientOfferEventProvider = DoubleCheck.provider(MultiCardModule_ProvideClientOfferEventProviderFactory.create(multiCardModule, clientOfferProvider));

            this.offerStateProvider = DoubleCheck.provider(OfferStateProvider_Factory.create());

            this.provideOfferStateEventProvider = DoubleCheck.provider(MultiCardModule_ProvideOfferStateEventProviderFactory.create(multiCardModule, offerStateProvider));

            this.paymentInfoProvider = DoubleCheck.provider(PaymentInfoProvider_Factory.create());

            this.providePaymentInfoEventProvider = DoubleCheck.provider(MultiCardModule_ProvidePaymentInfoEventProviderFactory.create(multiCardModule, paymentInfoProvider));

            this.provideOfferUpdateObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideOfferUpdateObserveProviderFactory.create(multiCardModule, offerUpdateProvider));

            this.getClientOfferApiProvider = new GetClientOfferApiProvider(multiCardDependencies);

            // The client-offer API adapter is assigned on the line just above and has no other
            // consumer; the offer-state and payment-info event views derived just before are also
            // used only here.
            this.clientOfferControllerProvider = DoubleCheck.provider(ClientOfferController_Factory.create(provideClientOfferEventProvider, provideOfferStateEventProvider, providePaymentInfoEventProvider, provideLoginObserveProvider, provideSelectedContentIdObserveProvider, provideOfferUpdateObserveProvider, provideClientOfferObserveProvider, provideMultiCardScopeProvider, getClientOfferApiProvider, provideActionsObserveProvider, provideRepeatOnLifecycleProvider));

            // Last step of the first pass; both views derived from KionProvider are assigned in
            // initialize2.
            this.kionProvider = DoubleCheck.provider(KionProvider_Factory.create());
        }


        /**
         * Second pass: the remaining views, the remaining controllers, the promo-code controller
         * pair, the main controller, and finally the six view-model factory providers. It depends
         * on every field assigned by initialize.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final MultiCardModule multiCardModule, final MultiCardDependencies multiCardDependencies) {
            // Reads kionProvider from the first pass; this is one reason initialize has to run
            // before this method.
            this.provideKionObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideKionObserveProviderFactory.create(multiCardModule, kionProvider));

            this.readWithContentProvider = DoubleCheck.provider(ReadWithContentProvider_Factory.create());

            this.provideReadWithContentObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideReadWithContentObserveProviderFactory.create(multiCardModule, readWithContentProvider));

            this.provideMultiCardAdditionalDataEventProvider = DoubleCheck.provider(MultiCardModule_ProvideMultiCardAdditionalDataEventProviderFactory.create(multiCardModule, multiCardAdditionalDataProvider));

            this.checkReadButtonAccessProvider = DoubleCheck.provider(CheckReadButtonAccessProvider_Factory.create());

            this.provideCheckReadButtonAccessObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideCheckReadButtonAccessObserveProviderFactory.create(multiCardModule, checkReadButtonAccessProvider));

            // Combines the rate and payment-road-map observe views from the first pass with the
            // kion, read-with-content and check-read-button-access observe views assigned just
            // above.
            this.multiCardAdditionalDataControllerProvider = DoubleCheck.provider(MultiCardAdditionalDataController_Factory.create(provideKionObserveProvider, provideRateObserveProvider, provideReadWithContentObserveProvider, provideMultiCardAdditionalDataEventProvider, provideCheckReadButtonAccessObserveProvider, providePaymentRoadMapObserveProvider, provideRepeatOnLifecycleProvider));

            this.provideKionEventProvider = DoubleCheck.provider(MultiCardModule_ProvideKionEventProviderFactory.create(multiCardModule, kionProvider));

            this.getKionStateApiProvider = new GetKionStateApiProvider(multiCardDependencies);

            // The kion state API adapter on the line above is used only here, next to the kion
            // event view and the current-index and multi-card observe views.
            this.kionControllerProvider = DoubleCheck.provider(KionController_Factory.create(provideKionEventProvider, provideCurrentIndexObserveProvider, provideMultiCardObserveProvider, getKionStateApiProvider, getOutputMultiCardApiProvider));

            this.provideInitializationAfterLoginObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideInitializationAfterLoginObserveProviderFactory.create(multiCardModule, initializationAfterLoginProvider));

            // The rate controller takes both views of initializationAfterLoginProvider: the event
            // view from the first pass and the observe view assigned just above.
            this.rateControllerProvider = DoubleCheck.provider(RateController_Factory.create(provideMultiCardObserveProvider, provideLoginObserveProvider, provideCurrentIndexObserveProvider, provideInitializationAfterLoginObserveProvider, provideInitializationAfterLoginEventProvider, provideRateEventProvider, getInputMultiCardApiProvider, getRateStateApiProvider, getOutputMultiCardApiProvider));

            this.provideReadWithContentEventProvider = DoubleCheck.provider(MultiCardModule_ProvideReadWithContentEventProviderFactory.create(multiCardModule, readWithContentProvider));

            this.readWithContentControllerProvider = DoubleCheck.provider(ReadWithContentController_Factory.create(getInputMultiCardApiProvider, getOutputMultiCardApiProvider, provideMultiCardObserveProvider, provideCurrentIndexObserveProvider, provideReadWithContentEventProvider));

            this.provideCommandsMultiCardObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideCommandsMultiCardObserveProviderFactory.create(multiCardModule, commandsMultiCardProvider));

            this.getNetworkCheckerProvider = new GetNetworkCheckerProvider(multiCardDependencies);

            // The commands controller receives the commands observe view and the network-checker
            // adapter, both assigned just above, together with eleven providers from earlier.
            this.commandsMultiCardControllerProvider = DoubleCheck.provider(CommandsMultiCardController_Factory.create(provideCommandsMultiCardObserveProvider, provideMultiCardObserveProvider, provideCurrentIndexObserveProvider, provideActionsObserveProvider, provideSelectedContentIdObserveProvider, providePaymentRoadMapObserveProvider, getNetworkCheckerProvider, getOutputMultiCardApiProvider, getInputMultiCardApiProvider, getReadButtonStateApiProvider, getAnalyticMultiCardApiProvider, provideMultiCardScopeProvider, getComposeClewProvider));

            this.provideContentServiceEventProvider = DoubleCheck.provider(MultiCardModule_ProvideContentServiceEventProviderFactory.create(multiCardModule, contentServiceProvider));

            this.contentServiceControllerProvider = DoubleCheck.provider(ContentServiceController_Factory.create(provideContentServiceEventProvider, getBookWishServiceProvider, getCollectionWishServiceProvider, getContentReadServiceProvider, provideDownloadObserveProvider, getInputMultiCardApiProvider, provideRepeatOnLifecycleProvider));

            this.selectedContentIdControllerProvider = DoubleCheck.provider(SelectedContentIdController_Factory.create(provideMultiCardObserveProvider, provideCurrentIndexObserveProvider, provideSelectedContentIdEventProvider, provideRepeatOnLifecycleProvider));

            this.provideUpdateButtonObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideUpdateButtonObserveProviderFactory.create(multiCardModule, updateButtonProvider));

            this.readButtonsProvider = DoubleCheck.provider(ReadButtonsProvider_Factory.create());

            this.provideReadButtonsEventProvider = DoubleCheck.provider(MultiCardModule_ProvideReadButtonsEventProviderFactory.create(multiCardModule, readButtonsProvider));

            // The read-button-state controller needs the update-button observe view and the
            // read-buttons event view, both assigned just above, plus the shared scope.
            this.readButtonStateControllerProvider = DoubleCheck.provider(ReadButtonStateController_Factory.create(provideMultiCardObserveProvider, provideUpdateButtonObserveProvider, provideSelectedContentIdObserveProvider, provideReadButtonsEventProvider, provideMultiCardScopeProvider, getReadButtonStateApiProvider));

            this.provideReadButtonsObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideReadButtonsObserveProviderFactory.create(multiCardModule, readButtonsProvider));

            this.provideOfferStateObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideOfferStateObserveProviderFactory.create(multiCardModule, offerStateProvider));

            this.provideCheckReadButtonAccessEventProvider = DoubleCheck.provider(MultiCardModule_ProvideCheckReadButtonAccessEventProviderFactory.create(multiCardModule, checkReadButtonAccessProvider));

            // The read-buttons observe view and the offer-state observe view are derived just
            // above for this controller; the read-buttons observe view is also given to the
            // analytic controller below.
            this.checkReadButtonAccessControllerProvider = DoubleCheck.provider(CheckReadButtonAccessController_Factory.create(provideReadButtonsObserveProvider, provideOfferStateObserveProvider, providePaymentRoadMapObserveProvider, provideCheckReadButtonAccessEventProvider, provideRepeatOnLifecycleProvider));

            this.provideAnalyticsObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideAnalyticsObserveProviderFactory.create(multiCardModule, analyticsProvider));

            this.analyticControllerProvider = DoubleCheck.provider(AnalyticController_Factory.create(provideSelectedContentIdObserveProvider, provideMultiCardObserveProvider, provideReadButtonsObserveProvider, getAnalyticMultiCardApiProvider, provideAnalyticsObserveProvider, provideClientOfferObserveProvider, provideRepeatOnLifecycleProvider));

            this.getPayRoadmapProvider = new GetPayRoadmapProvider(multiCardDependencies);

            this.getSubscriptionRoadMapFactoryProvider = new GetSubscriptionRoadMapFactoryProvider(multiCardDependencies);

            this.getPurchaseCoinsRoadMapFactoryProvider = new GetPurchaseCoinsRoadMapFactoryProvider(multiCardDependencies);

            // The PaymentRoadMap factory is not cached. It draws only on the pay, subscription and
            // purchase-coins adapters assigned in the three lines above.
            this.paymentRoadMapProvider2 = PaymentRoadMap_Factory.create(getPayRoadmapProvider, getSubscriptionRoadMapFactoryProvider, getPurchaseCoinsRoadMapFactoryProvider);

            // Wraps the plain factory into a provider of PaymentRoadMap.Factory, the type the
            // payment-road-map controller takes.
            this.factoryProvider = PaymentRoadMap_Factory_Impl.create(paymentRoadMapProvider2);

            this.providePaymentRoadMapEventProvider = DoubleCheck.provider(MultiCardModule_ProvidePaymentRoadMapEventProviderFactory.create(multiCardModule, paymentRoadMapProvider));

            this.providePaymentInfoObserveProvider = DoubleCheck.provider(MultiCardModule_ProvidePaymentInfoObserveProviderFactory.create(multiCardModule, paymentInfoProvider));

            this.providePaymentRoadMapEventProducerProvider = DoubleCheck.provider(MultiCardModule_ProvidePaymentRoadMapEventProducerFactory.create(multiCardModule, paymentRoadMapProducerProvider));

            this.purchaseResultProvider = DoubleCheck.provider(PurchaseResultProvider_Factory.create());

            this.providePurchaseResultEventProvider = DoubleCheck.provider(MultiCardModule_ProvidePurchaseResultEventProviderFactory.create(multiCardModule, purchaseResultProvider));

            // The payment-road-map controller takes factoryProvider and the purchase-result event
            // view just above, and reuses the promo-code road-map observe producer that the
            // view-model factory also receives.
            this.paymentRoadMapControllerProvider = DoubleCheck.provider(PaymentRoadMapController_Factory.create(factoryProvider, providePaymentRoadMapEventProvider, provideClientOfferObserveProvider, providePaymentInfoObserveProvider, provideMultiCardObserveProvider, providePaymentRoadMapEventProducerProvider, provideMultiCardScopeProvider, getAnalyticMultiCardApiProvider, providePurchaseResultEventProvider, providePromoCodeRoadMapObserveProducerProvider, provideLifeCycleObserveProvider, provideCurrentIndexObserveProvider, provideRepeatOnLifecycleProvider));

            this.providePromoCodeObserveProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeObserveProviderFactory.create(multiCardModule, providePromoCodeProvider));

            this.providePromoCodeRoadMapObserveProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeRoadMapObserveProviderFactory.create(multiCardModule, providePromoCodeRoadMapProvider));

            this.providePromoCodeRoadMapEventProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeRoadMapEventProviderFactory.create(multiCardModule, providePromoCodeRoadMapProvider));

            this.providePromoCodeRoadMapEventProducerProvider = DoubleCheck.provider(MultiCardModule_ProvidePromoCodeRoadMapEventProducerFactory.create(multiCardModule, providePromoCodeRoadMapProducerProvider));

            this.getPromoCodeRoadmapFactoryProvider = new GetPromoCodeRoadmapFactoryProvider(multiCardDependencies);

            // Built through a module method from six providers: the promo-code and promo-code
            // road-map observe views, the road-map event view, the event producer, the shared
            // scope and the promo-code road-map factory adapter.
            this.promoCodeRoadMapControllerProvider = DoubleCheck.provider(MultiCardModule_PromoCodeRoadMapControllerFactory.create(multiCardModule, providePromoCodeObserveProvider, providePromoCodeRoadMapObserveProvider, providePromoCodeRoadMapEventProvider, providePromoCodeRoadMapEventProducerProvider, provideMultiCardScopeProvider, getPromoCodeRoadmapFactoryProvider));

            // The module wraps the controller into a PromoCodeRoadMapMainController; this wrapper,
            // not the raw controller, is what reaches the main controller.
            this.promoCodeRoadMapMainControllerProvider = DoubleCheck.provider(MultiCardModule_PromoCodeRoadMapMainControllerFactory.create(multiCardModule, promoCodeRoadMapControllerProvider));

            this.favoritePublisherProvider = DoubleCheck.provider(FavoritePublisherProvider_Factory.create());

            this.provideFavoritePublisherEventProvider = DoubleCheck.provider(MultiCardModule_ProvideFavoritePublisherEventProviderFactory.create(multiCardModule, favoritePublisherProvider));

            this.provideFavoritePublisherObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideFavoritePublisherObserveProviderFactory.create(multiCardModule, favoritePublisherProvider));

            this.provideNextDialogAvailableObserveProvider = DoubleCheck.provider(MultiCardModule_ProvideNextDialogAvailableObserveProviderFactory.create(multiCardModule, nextDialogAvailableProvider));

            // The favorite-publisher controller takes both favorite-publisher views and the
            // next-dialog-available observe view assigned just above, along with the analytics
            // event view and the login observe view.
            this.favoritePublisherControllerProvider = DoubleCheck.provider(FavoritePublisherController_Factory.create(getInputMultiCardApiProvider, getOutputMultiCardApiProvider, provideInitContentObserveProvider, provideDialogEventProvider, provideAdultObserveProvider, provideFavoritePublisherEventProvider, provideFavoritePublisherObserveProvider, provideNextDialogAvailableObserveProvider, provideAnalyticsEventProvider, provideLoginObserveProvider));

            // Joins the shared scope and twenty controller providers into one cached
            // ControllerCreator. It has to follow every controller assignment in both passes, and
            // nothing it names may be reassigned afterwards.
            this.provideMainControllerProvider = DoubleCheck.provider(MultiCardModule_ProvideMainControllerFactory.create(multiCardModule, provideMultiCardScopeProvider, loginControllerProvider, adultContentControllerProvider, multiCardControllerProvider, currentIndexControllerProvider, curtainCommandsControllerProvider, dialogControllerProvider, clientOfferControllerProvider, multiCardAdditionalDataControllerProvider, kionControllerProvider, rateControllerProvider, readWithContentControllerProvider, commandsMultiCardControllerProvider, contentServiceControllerProvider, selectedContentIdControllerProvider, readButtonStateControllerProvider, checkReadButtonAccessControllerProvider, analyticControllerProvider, paymentRoadMapControllerProvider, promoCodeRoadMapMainControllerProvider, favoritePublisherControllerProvider));

            // The MultiCardViewModel factory is not cached. It collects six action views, six
            // observe producers, the analytics event view, the shared scope and the main
            // controller.
            this.multiCardViewModelProvider = MultiCardViewModel_Factory.create(provideCurrentIndexActionProvider, provideInitContentActionProvider, provideCommandsMultiCardActionProvider, providePromoCodeActionProvider, provideMultiButtonAccessObserveProducerProvider, providePaymentRoadMapObserveProducerProvider, provideLifeCycleActionProvider, provideAnalyticsEventProvider, provideMultiCardScopeProvider, provideMultiCardStateObserveProducerProvider, provideCurrentIndexStateObserveProducerProvider, provideDialogStateObserveProducerProvider, providePromoCodeRoadMapObserveProducerProvider, providePromoCodeRoadMapActionProvider, provideMainControllerProvider);
            // Wraps the factory into the Provider<MultiCardViewModel.Factory> read by
            // getMultiCardViewModelFactory.
            this.factoryProvider2 = MultiCardViewModel_Factory_Impl.create(multiCardViewModelProvider);
            // Of the six view-model factories only the MultiCardViewModel one draws on objects
            // cached in this component; this one and the four below take dependency adapters only.
            this.allItemsViewModelProvider = AllItemsViewModel_Factory.create(getComposeClewProvider, getOutputMultiCardApiProvider);
            this.factoryProvider3 = AllItemsViewModel_Factory_Impl.create(allItemsViewModelProvider);

            // The action sheet adapter is assigned just before the similar-content factory, its
            // only consumer.
            this.getActionSheetApiProvider = new GetActionSheetApiProvider(multiCardDependencies);

            // The network-exception adapter is assigned just before the three view-model factories
            // that use it.
            this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(multiCardDependencies);

            // The similar-content factory takes seven adapters, the action sheet API among them,
            // and none of this component's cached objects.
            this.similarContentViewModelProvider = SimilarContentViewModel_Factory.create(getInputMultiCardApiProvider, getOutputMultiCardApiProvider, getAnalyticMultiCardApiProvider, getComposeClewProvider, getBookWishServiceProvider, getActionSheetApiProvider, getNetworkExceptionProvider);
            this.factoryProvider4 = SimilarContentViewModel_Factory_Impl.create(similarContentViewModelProvider);
            // The compilations factory is the only view-model factory that takes the
            // collection-wish adapter.
            this.compilationsViewModelProvider = CompilationsViewModel_Factory.create(getInputMultiCardApiProvider, getOutputMultiCardApiProvider, getAnalyticMultiCardApiProvider, getComposeClewProvider, getCollectionWishServiceProvider, getNetworkExceptionProvider);
            this.factoryProvider5 = CompilationsViewModel_Factory_Impl.create(compilationsViewModelProvider);
            // The search factory takes the book-wish and network-exception adapters like the
            // similar-content factory, but not the action sheet adapter.
            this.searchContentViewModelProvider = SearchContentViewModel_Factory.create(getInputMultiCardApiProvider, getOutputMultiCardApiProvider, getAnalyticMultiCardApiProvider, getComposeClewProvider, getBookWishServiceProvider, getNetworkExceptionProvider);
            this.factoryProvider6 = SearchContentViewModel_Factory_Impl.create(searchContentViewModelProvider);
            // The download factory takes only the input, output, analytic and ComposeClew
            // adapters.
            this.downloadViewModelProvider = DownloadViewModel_Factory.create(getInputMultiCardApiProvider, getOutputMultiCardApiProvider, getAnalyticMultiCardApiProvider, getComposeClewProvider);
            this.factoryProvider7 = DownloadViewModel_Factory_Impl.create(downloadViewModelProvider);
        }


        /**
         * Calls get() on factoryProvider2 each time; the factory behind it was built with the main
         * controller provider and the shared scope of this component.
         */
        @Override
        public MultiCardViewModel.Factory getMultiCardViewModelFactory() {
            return factoryProvider2.get();
        }


        /**
         * Calls get() on factoryProvider3; that factory depends only on the ComposeClew and output
         * adapters.
         */
        @Override
        public AllItemsViewModel.Factory getAllItemsViewModelFactory() {
            return factoryProvider3.get();
        }


        /**
         * Calls get() on factoryProvider4; its factory is the only consumer of the action sheet
         * adapter.
         */
        @Override
        public SimilarContentViewModel.Factory getSimilarContentViewModelFactory() {
            return factoryProvider4.get();
        }


        /**
         * Calls get() on factoryProvider5, whose factory is built on the collection-wish adapter
         * among others.
         */
        @Override
        public CompilationsViewModel.Factory getCompilationsViewModelFactory() {
            return factoryProvider5.get();
        }


        /**
         * Calls get() on factoryProvider6, whose factory is built on the book-wish and
         * network-exception adapters among others.
         */
        @Override
        public SearchContentViewModel.Factory getSearchContentViewModelFactory() {
            return factoryProvider6.get();
        }


        /**
         * Calls get() on factoryProvider7; its factory takes the same four adapters each time,
         * with no service adapters.
         */
        @Override
        public DownloadViewModel.Factory getDownloadViewModelFactory() {
            return factoryProvider7.get();
        }


        /**
         * Adapter that keeps the dependencies object and reads the subscription road-map factory
         * from it on each get(), caching nothing itself.
         */
        private static final class GetSubscriptionRoadMapFactoryProvider implements Provider<SubscriptionRoadMap.Factory> {

            private final MultiCardDependencies multiCardDependencies;


            GetSubscriptionRoadMapFactoryProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public SubscriptionRoadMap.Factory get() {
                // checkNotNullFromComponent throws NullPointerException when the dependencies
                // return null, so a missing factory fails while the PaymentRoadMap factory is
                // obtaining it rather than later inside it.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getSubscriptionRoadMapFactory());
            }
        }


        /**
         * Adapter for the read-button state API; like the other adapters it re-reads the
         * dependencies on every call.
         */
        private static final class GetReadButtonStateApiProvider implements Provider<ReadButtonStateApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetReadButtonStateApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public ReadButtonStateApi get() {
                // A null from the dependencies throws NullPointerException here instead of being
                // handed to any of the four controllers that take this API.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getReadButtonStateApi());
            }
        }


        /**
         * Adapter for the rate state API, read anew from the dependencies on each get().
         */
        private static final class GetRateStateApiProvider implements Provider<RateStateApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetRateStateApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public RateStateApi get() {
                // A null result throws NullPointerException, so neither the multi-card controller
                // nor the rate controller is ever given a null rate state API.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getRateStateApi());
            }
        }


        /**
         * Adapter for the purchase-coins road-map factory, one of the three inputs of the
         * PaymentRoadMap factory.
         */
        private static final class GetPurchaseCoinsRoadMapFactoryProvider implements Provider<PurchaseCoinsRoadMap.Factory> {

            private final MultiCardDependencies multiCardDependencies;


            GetPurchaseCoinsRoadMapFactoryProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public PurchaseCoinsRoadMap.Factory get() {
                // A null factory from the dependencies throws NullPointerException at this point.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getPurchaseCoinsRoadMapFactory());
            }
        }


        /**
         * Adapter for the promo-code road-map factory; it is assigned only shortly before the
         * module method that consumes it.
         */
        private static final class GetPromoCodeRoadmapFactoryProvider implements Provider<PromoCodeRoadmap.Factory> {

            private final MultiCardDependencies multiCardDependencies;


            GetPromoCodeRoadmapFactoryProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public PromoCodeRoadmap.Factory get() {
                // A null factory from the dependencies throws NullPointerException instead of
                // reaching the promo-code road-map controller.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getPromoCodeRoadmapFactory());
            }
        }


        /**
         * Adapter for PayRoadmap. It returns the object itself rather than a factory, unlike the
         * subscription and purchase-coins adapters it is combined with.
         */
        private static final class GetPayRoadmapProvider implements Provider<PayRoadmap> {

            private final MultiCardDependencies multiCardDependencies;


            GetPayRoadmapProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public PayRoadmap get() {
                // A null PayRoadmap from the dependencies throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getPayRoadmap());
            }
        }


        /**
         * Adapter for the output API. With eight controllers and five view-model factories
         * depending on it, a null here affects most of the graph.
         */
        private static final class GetOutputMultiCardApiProvider implements Provider<OutputMultiCardApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetOutputMultiCardApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public OutputMultiCardApi get() {
                // Each call asks the dependencies again and throws NullPointerException on null,
                // so whether consumers see one shared output API depends on the dependencies
                // object.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getOutputMultiCardApi());
            }
        }


        /**
         * Adapter for NetworkExceptionProvider; the doubled Provider in its name comes from
         * wrapping a type whose own name already ends in Provider.
         */
        private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {

            private final MultiCardDependencies multiCardDependencies;


            GetNetworkExceptionProviderProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public NetworkExceptionProvider get() {
                // A null result throws NullPointerException before any of the three view-model
                // factories that use it can receive it.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getNetworkExceptionProvider());
            }
        }


        /**
         * Adapter for the network checker, whose only consumer is the commands controller.
         */
        private static final class GetNetworkCheckerProvider implements Provider<NetworkChecker> {

            private final MultiCardDependencies multiCardDependencies;


            GetNetworkCheckerProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public NetworkChecker get() {
                // A null checker from the dependencies throws NullPointerException here.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getNetworkChecker());
            }
        }


        /**
         * Adapter for the kion state API, assigned in the second pass just before the kion
         * controller.
         */
        private static final class GetKionStateApiProvider implements Provider<KionStateApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetKionStateApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public KionStateApi get() {
                // A null result throws NullPointerException, so the kion controller is never given
                // a null state API.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getKionStateApi());
            }
        }


        /**
         * Adapter for the input API, the adapter with the most consumers in this component.
         */
        private static final class GetInputMultiCardApiProvider implements Provider<InputMultiCardApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetInputMultiCardApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public InputMultiCardApi get() {
                // Each call asks the dependencies again; a null throws NullPointerException
                // instead of being passed to any of its fourteen consumers.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getInputMultiCardApi());
            }
        }


        /**
         * Adapter for ContentReadService, shared by the login, curtain-commands and
         * content-service controllers.
         */
        private static final class GetContentReadServiceProvider implements Provider<ContentReadService> {

            private final MultiCardDependencies multiCardDependencies;


            GetContentReadServiceProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public ContentReadService get() {
                // A null service from the dependencies throws NullPointerException at this point.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getContentReadService());
            }
        }


        /**
         * Adapter for ComposeClew; every view-model factory except the multi-card one takes it.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {

            private final MultiCardDependencies multiCardDependencies;


            GetComposeClewProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public ComposeClew get() {
                // A null ComposeClew from the dependencies throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getComposeClew());
            }
        }


        /**
         * Adapter for CollectionWishService, one of the three service adapters passed to the
         * login, curtain-commands and content-service controllers.
         */
        private static final class GetCollectionWishServiceProvider implements Provider<CollectionWishService> {

            private final MultiCardDependencies multiCardDependencies;


            GetCollectionWishServiceProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public CollectionWishService get() {
                // A null service from the dependencies throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getCollectionWishService());
            }
        }


        /**
         * Adapter for ClientOfferApi, read only by the client-offer controller.
         */
        private static final class GetClientOfferApiProvider implements Provider<ClientOfferApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetClientOfferApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public ClientOfferApi get() {
                // A null API from the dependencies throws NullPointerException instead of reaching
                // the client-offer controller.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getClientOfferApi());
            }
        }


        /**
         * Adapter for BookWishService, used by three controllers and by the similar-content and
         * search view-model factories.
         */
        private static final class GetBookWishServiceProvider implements Provider<BookWishService> {

            private final MultiCardDependencies multiCardDependencies;


            GetBookWishServiceProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public BookWishService get() {
                // A null service from the dependencies throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getBookWishService());
            }
        }


        /**
         * Adapter for the analytic API, shared by six controllers and four view-model factories.
         */
        private static final class GetAnalyticMultiCardApiProvider implements Provider<AnalyticMultiCardApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetAnalyticMultiCardApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public AnalyticMultiCardApi get() {
                // A null API from the dependencies throws NullPointerException at this point.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getAnalyticMultiCardApi());
            }
        }


        /**
         * Adapter for ContentActionSheetApi; the getter on the dependencies is getActionSheetApi,
         * and the similar-content factory is its only consumer.
         */
        private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {

            private final MultiCardDependencies multiCardDependencies;


            GetActionSheetApiProvider(MultiCardDependencies multiCardDependencies) {
                this.multiCardDependencies = multiCardDependencies;
            }


            @Override
            public ContentActionSheetApi get() {
                // A null action sheet API from the dependencies throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(multiCardDependencies.getActionSheetApi());
            }
        }
    }
}
