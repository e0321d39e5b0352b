/*
 * Builds and wires the object graph of the podcasts feature with Dagger. A factory takes a podcast
 * id and a PodcastsDependencies bundle, and the component it returns builds providers in a fixed
 * order: state holders first, then the observe, event and action views made from them, then
 * controllers, controller lists and finally view-model factories. Almost every internal object is
 * wrapped in DoubleCheck, so it is created once per component on first request and then shared by
 * every consumer; this sharing is how controllers and view models from one component see the same
 * state. Outside objects are read through small provider classes that call the matching
 * PodcastsDependencies getter on each request and reject null. The component hands out six
 * view-model factory getters, and nothing in the graph is instantiated until one of them is used.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController;
import ru.telvolin.books.podcasts.commonppc.PodcastControllerCreator;
import ru.telvolin.books.podcasts.commonppc.controllers.AnalyticsController;
import ru.telvolin.books.podcasts.commonppc.controllers.AnalyticsController_Factory;
import ru.telvolin.books.podcasts.commonppc.controllers.ContentServiceController;
import ru.telvolin.books.podcasts.commonppc.controllers.ContentServiceController_Factory;
import ru.telvolin.books.podcasts.commonppc.controllers.DialogController;
import ru.telvolin.books.podcasts.commonppc.controllers.DialogController_Factory;
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsViewModel;
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsViewModel_Factory;
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsViewModel_Factory_Impl;
import ru.telvolin.books.podcasts.commonui.episodes.EpisodesListContentViewModel;
import ru.telvolin.books.podcasts.commonui.episodes.EpisodesListContentViewModel_Factory;
import ru.telvolin.books.podcasts.commonui.episodes.EpisodesListContentViewModel_Factory_Impl;
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentViewModel;
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentViewModel_Factory;
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentViewModel_Factory_Impl;
import ru.telvolin.books.podcasts.commonui.similar.SimilarContentViewModel;
import ru.telvolin.books.podcasts.commonui.similar.SimilarContentViewModel_Factory;
import ru.telvolin.books.podcasts.commonui.similar.SimilarContentViewModel_Factory_Impl;
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.PodcastsDependencies;
import ru.telvolin.books.podcasts.di.api.RateStateApi;
import ru.telvolin.books.podcasts.episode.EpisodeViewModel;
import ru.telvolin.books.podcasts.episode.EpisodeViewModel_Factory;
import ru.telvolin.books.podcasts.episode.EpisodeViewModel_Factory_Impl;
import ru.telvolin.books.podcasts.episode.ppc.controllers.AdultEpisodeController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.AdultEpisodeController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.CommandsEpisodeController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.CommandsEpisodeController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.DownloadFileStateController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.DownloadFileStateController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeContentServiceController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeContentServiceController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeCurtainCommandsController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeCurtainCommandsController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeDialogController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeDialogController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeLoginController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeLoginController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeRateController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeRateController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.controllers.PodcastEpisodeController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.PodcastEpisodeController_Factory;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateEventProducer;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateObserveProducer;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateProducer;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateProducer_Factory;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeActionProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeProvider_Factory;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileEventProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileProvider_Factory;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeEventProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.AdultPodcastController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.AdultPodcastController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.CommandsPodcastController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.CommandsPodcastController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.CurrentTabIndexController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.CurrentTabIndexController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.LogController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.LogController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.LoginController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.LoginController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastCurtainCommandsController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastCurtainCommandsController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastEpisodeListController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastEpisodeListController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastsController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastsController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.RateController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.RateController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.controllers.ReadWithContentController;
import ru.telvolin.books.podcasts.parent.ppc.controllers.ReadWithContentController_Factory;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateProducer_Factory;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateProducer_Factory;
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateProducer_Factory;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateProducer_Factory;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateProducer_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListProducer_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortTitleProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortTitleProvider_Factory;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateProvider_Factory;
import ru.telvolin.books.podcasts.parent.ui.PodcastsViewModel;
import ru.telvolin.books.podcasts.parent.ui.PodcastsViewModel_Factory;
import ru.telvolin.books.podcasts.parent.ui.PodcastsViewModel_Factory_Impl;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

/**
 * Holds no state of its own; factory() is its only member, and all the wiring lives in the nested
 * implementation class.
 */
public final class DaggerPodcastsComponent {
    /**
     * Returns a new, empty Factory on every call, and each create call on it yields an independent
     * component with its own set of singletons.
     */
    public static PodcastsComponent.Factory factory() {
        return new DaggerPodcastsComponent.Factory();
    }

    /**
     * Stateless factory that turns a podcast id and a dependencies bundle into a fully wired
     * component.
     */
    private static final class Factory implements PodcastsComponent.Factory {
        private Factory() {
        }

        /**
         * Arguments must be given before any provider is built, because every provider below is
         * assembled eagerly in the component constructor.
         */
        @Override
        public PodcastsComponent create(int podcastId, PodcastsDependencies podcastsDependencies) {
            // The int is boxed here because checkNotNull takes an object reference, and a boxed
            // primitive is never null, so of the two checks only the next one can throw.
            Preconditions.checkNotNull(Integer.valueOf(podcastId));
            // A null bundle fails here with a NullPointerException while the component is being
            // created, instead of later when some provider first reads an outside dependency.
            Preconditions.checkNotNull(podcastsDependencies);
            // A new PodcastsModule is made for each component, so module-built objects such as the
            // coroutine scope, the controller lists and the observe or event views are never
            // shared between two components, even for the same podcast id.
            return new DaggerPodcastsComponent.PodcastsComponentImpl(new PodcastsModule(), podcastsDependencies, Integer.valueOf(podcastId));
        }
    }

    /**
     * Keeps one provider per node of the graph. All of these fields are assigned only inside the
     * two initialize methods that the constructor runs, and nothing reassigns them afterwards.
     */
    private static final class PodcastsComponentImpl implements PodcastsComponent {
        private Provider<ActionsBottomSheetStateProducer> actionsBottomSheetStateProducerProvider;
        private Provider<AdultEpisodeController> adultEpisodeControllerProvider;
        private Provider<AdultPodcastController> adultPodcastControllerProvider;
        private Provider<AdultProvider> adultProvider;
        /**
         * The *_Factory view-model fields are stored unwrapped, unlike the Provider fields around
         * them. Each one is read exactly once, as the delegate of the matching Factory_Impl.create
         * call in initialize2.
         */
        private AllItemsViewModel_Factory allItemsViewModelProvider;
        private Provider<AnalyticsController> analyticsControllerProvider;
        private Provider<AnalyticsProvider> analyticsProvider;
        private Provider<BottomSheetStateProducer> bottomSheetStateProducerProvider;
        private Provider<CommandsEpisodeController> commandsEpisodeControllerProvider;
        private Provider<CommandsEpisodeProvider> commandsEpisodeProvider;
        private Provider<CommandsPodcastController> commandsPodcastControllerProvider;
        private Provider<CommandsPodcastProvider> commandsPodcastProvider;
        private Provider<ContentProvider> contentProvider;
        private Provider<ContentServiceController> contentServiceControllerProvider;
        private Provider<CurrentTabIndexController> currentTabIndexControllerProvider;
        private Provider<CurrentTabIndexProvider> currentTabIndexProvider;
        private Provider<CurrentTabIndexStateProducer> currentTabIndexStateProducerProvider;
        private Provider<CurtainCommandsProvider> curtainCommandsProvider;
        private Provider<DialogController> dialogControllerProvider;
        private Provider<DialogProvider> dialogProvider;
        private Provider<DialogStateProducer> dialogStateProducerProvider;
        private Provider<DownloadFileProvider> downloadFileProvider;
        private Provider<DownloadFileStateController> downloadFileStateControllerProvider;
        private Provider<EpisodeContentServiceController> episodeContentServiceControllerProvider;
        private Provider<EpisodeCurtainCommandsController> episodeCurtainCommandsControllerProvider;
        private Provider<EpisodeDialogController> episodeDialogControllerProvider;
        private Provider<EpisodeLoginController> episodeLoginControllerProvider;
        private Provider<EpisodeRateController> episodeRateControllerProvider;
        private EpisodeViewModel_Factory episodeViewModelProvider;
        private EpisodesListContentViewModel_Factory episodesListContentViewModelProvider;
        /**
         * The numbered factoryProvider fields map in order to the podcasts, episode,
         * similar-content, all-items, search-content and episodes-list-content view-model
         * factories. Each is returned by one of the six accessors further down.
         */
        private Provider<PodcastsViewModel.Factory> factoryProvider;
        private Provider<EpisodeViewModel.Factory> factoryProvider2;
        private Provider<SimilarContentViewModel.Factory> factoryProvider3;
        private Provider<AllItemsViewModel.Factory> factoryProvider4;
        private Provider<SearchContentViewModel.Factory> factoryProvider5;
        private Provider<EpisodesListContentViewModel.Factory> factoryProvider6;
        /**
         * Fields whose names start with get are the only providers that reach outside the
         * component. Each forwards to a PodcastsDependencies getter and caches nothing.
         */
        private Provider<ContentActionSheetApi> getActionSheetApiProvider;
        private Provider<AnalyticsPodcastApi> getAnalyticsPodcastApiProvider;
        private Provider<BookWishService> getBookWishServiceProvider;
        private Provider<ComposeClew> getComposeClewProvider;
        private Provider<ContentReadService> getContentReadServiceProvider;
        private Provider<InputPodcastsApi> getInputPodcastsApiProvider;
        private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;
        private Provider<OutputPodcastsApi> getOutputPodcastsApiProvider;
        private Provider<PodcastActionSheetApi> getPodcastActionSheetApiProvider;
        private Provider<RateStateApi> getPodcastRateStateApiProvider;
        private Provider<RemoteLogger> getRemoteLoggerProvider;
        private Provider<InitializationAfterLoginProvider> initializationAfterLoginProvider;
        private Provider<LifeCycleProvider> lifeCycleProvider;
        private Provider<LogController> logControllerProvider;
        private Provider<LoginController> loginControllerProvider;
        private Provider<LoginProvider> loginProvider;
        private Provider<PodcastCurtainCommandsController> podcastCurtainCommandsControllerProvider;
        private Provider<PodcastEpisodeController> podcastEpisodeControllerProvider;
        private Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider;
        private Provider<PodcastEpisodeListProducer> podcastEpisodeListProducerProvider;
        private Provider<PodcastEpisodeProvider> podcastEpisodeProvider;
        private Provider<PodcastEpisodeStateProducer> podcastEpisodeStateProducerProvider;
        private Provider<PodcastsController> podcastsControllerProvider;
        private Provider<PodcastsProvider> podcastsProvider;
        private Provider<PodcastsStateProducer> podcastsStateProducerProvider;
        private PodcastsViewModel_Factory podcastsViewModelProvider;
        private Provider<ActionsBottomSheetStateEventProducer> provideActionsBottomSheetStateEventProducerProvider;
        private Provider<ActionsBottomSheetStateObserveProducer> provideActionsBottomSheetStateObserveProducerProvider;
        private Provider<AdultEventProvider> provideAdultEventProvider;
        private Provider<AdultObserveProvider> provideAdultObserveProvider;
        private Provider<AnalyticsEventProvider> provideAnalyticsEventProvider;
        private Provider<AnalyticsObserveProvider> provideAnalyticsObserveProvider;
        /**
         * The three List<MainPodcastsController> fields plus provideOpenControllerProvider are the
         * controller lists that the module combines. Base holds three controllers, the episode
         * list nine, the podcast list ten.
         */
        private Provider<List<MainPodcastsController>> provideBaseControllersProvider;
        private Provider<BottomSheetStateEventProducer> provideBottomSheetStateEventProducerProvider;
        private Provider<BottomSheetStateObserveProducer> provideBottomSheetStateObserveProducerProvider;
        private Provider<CommandsEpisodeActionProvider> provideCommandsEpisodeActionProvider;
        private Provider<CommandsEpisodeObserveProvider> provideCommandsEpisodeObserveProvider;
        private Provider<CommandsPodcastActionProvider> provideCommandsPodcastActionProvider;
        private Provider<CommandsPodcastObserveProvider> provideCommandsPodcastObserveProvider;
        private Provider<CurrentTabIndexActionProvider> provideCurrentTabIndexActionProvider;
        private Provider<CurrentTabIndexObserveProvider> provideCurrentTabIndexObserveProvider;
        private Provider<CurrentTabIndexStateEventProducer> provideCurrentTabIndexStateEventProducerProvider;
        private Provider<CurrentTabIndexStateObserveProducer> provideCurrentTabIndexStateObserveProducerProvider;
        private Provider<DialogEventProvider> provideDialogEventProvider;
        private Provider<DialogObserveProvider> provideDialogObserveProvider;
        private Provider<DownloadFileEventProvider> provideDownloadFileEventProvider;
        private Provider<DownloadFileObserveProvider> provideDownloadFileObserveProvider;
        private Provider<ContentActionProvider> provideInitContentActionProvider;
        private Provider<ContentObserveProvider> provideInitContentObserveProvider;
        private Provider<InitializationAfterLoginEventProvider> provideInitializationAfterLoginEventProvider;
        private Provider<InitializationAfterLoginObserveProvider> provideInitializationAfterLoginObserveProvider;
        private Provider<LifeCycleEventProvider> provideLifeCycleEventProvider;
        private Provider<LifeCycleObserveProvider> provideLifeCycleObserveProvider;
        private Provider<PodcastEpisodeListEventProducer> provideListPodcastEpisodeEventProvider;
        private Provider<PodcastEpisodeListObserveProducer> provideListPodcastEpisodeObserveProvider;
        private Provider<LoginEventProvider> provideLoginProviderEventProvider;
        private Provider<LoginObserveProvider> provideLoginProviderObserveProvider;
        private Provider<PodcastControllerCreator> provideMainControllerProvider;
        private Provider<List<MainPodcastsController>> provideMainEpisodeControllerProvider;
        private Provider<List<MainPodcastsController>> provideMainPodcastControllerProvider;
        private Provider<List<MainPodcastsController>> provideOpenControllerProvider;
        private Provider<CurtainCommandsEventProvider> providePodcastCurtainEventProvider;
        private Provider<CurtainCommandsObserveProvider> providePodcastCurtainObserveProvider;
        private Provider<PodcastEpisodeEventProvider> providePodcastEpisodeEventProvider;
        private Provider<PodcastEpisodeObserveProvider> providePodcastEpisodeObserveProvider;
        private Provider<PodcastEpisodeStateObserveProducer> providePodcastEpisodeStateObserveProducerProvider;
        private Provider<DialogStateEventProducer> providePodcastsDialogStateEventProducerProvider;
        private Provider<DialogStateObserveProducer> providePodcastsDialogStateObserveProducerProvider;
        private Provider<PodcastEpisodeStateEventProducer> providePodcastsEpisodeStateEventProducerProvider;
        private Provider<PodcastsEventProvider> providePodcastsEventProvider;
        private Provider<PodcastsObserveProvider> providePodcastsObserveProvider;
        private Provider<PodcastsCoroutineScope> providePodcastsScopeProvider;
        private Provider<PodcastsStateEventProducer> providePodcastsStateEventProducerProvider;
        private Provider<PodcastsStateObserveProducer> providePodcastsStateObserveProducerProvider;
        private Provider<RateEventProvider> provideRateEventProvider;
        private Provider<RateObserveProvider> provideRateObserveProvider;
        private Provider<ReadWithContentEventProvider> provideReadWithContentEventProvider;
        private Provider<ReadWithContentObserveProvider> provideReadWithContentObserveProvider;
        private Provider<SortStateEventProvider> provideSortTitleEventProvider;
        private Provider<SortStateObserveProvider> provideSortTitleProviderObserveProvider;
        private Provider<WishStateEventProvider> provideWishStateEventProvider;
        private Provider<WishStateObserveProvider> provideWishStateObserveProvider;
        private Provider<RateController> rateControllerProvider;
        private Provider<RateProvider> rateProvider;
        private Provider<ReadWithContentController> readWithContentControllerProvider;
        private Provider<ReadWithContentProvider> readWithContentProvider;
        private SearchContentViewModel_Factory searchContentViewModelProvider;
        private SimilarContentViewModel_Factory similarContentViewModelProvider;
        private Provider<SortTitleProvider> sortTitleProvider;
        private Provider<WishStateProvider> wishStateProvider;
        private final PodcastsComponentImpl componentImpl;
        private final PodcastsDependencies podcastsDependencies;

        /**
         * initialize must run before initialize2. The second method reads fields that only the
         * first assigns, such as the two controller lists, the scope and the state producers, so
         * swapping the calls would hand null providers to the later factories.
         */
        private PodcastsComponentImpl(PodcastsModule podcastsModule, PodcastsDependencies podcastsDependencies, Integer num) {
            this.componentImpl = this;
            this.podcastsDependencies = podcastsDependencies;
            initialize(podcastsModule, podcastsDependencies, num);
            initialize2(podcastsModule, podcastsDependencies, num);
        }

        /**
         * Each statement reads only fields assigned on earlier lines, so the body is a dependency
         * order of the graph: a new node must be added below every provider it consumes. No
         * feature object is created here; each line only builds a provider, and the real objects
         * appear on that provider's first get.
         */
        private void initialize(PodcastsModule podcastsModule, PodcastsDependencies podcastsDependencies, Integer num) {
            // The scope is a per-component singleton passed to most controllers and to both main
            // view models, so they all hold one PodcastsCoroutineScope instance.
            this.providePodcastsScopeProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsScopeFactory.create(podcastsModule));
            // This is the pattern repeated throughout: a concrete holder such as ContentProvider
            // is made a singleton first, and then the module derives narrower views from that one
            // instance. A consumer that holds the action view and another that holds the observe
            // view therefore depend on the same ContentProvider object.
            this.contentProvider = DoubleCheck.provider(ContentProvider_Factory.create());
            // This observe view has the widest reach in the graph. The episode, commands-episode,
            // episode-list, podcasts and log controllers take it, and so do the open-controller
            // list and the main controller creator.
            this.provideInitContentObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideInitContentObserveProviderFactory.create(podcastsModule, this.contentProvider));
            this.wishStateProvider = DoubleCheck.provider(WishStateProvider_Factory.create());
            // Only the event view of WishStateProvider goes to the two content-service
            // controllers. The observe view, built from the same singleton further down, goes to
            // the episode and podcasts controllers, which links the two sides.
            this.provideWishStateEventProvider = DoubleCheck.provider(PodcastsModule_ProvideWishStateEventProviderFactory.create(podcastsModule, this.wishStateProvider));
            // Assigned before the content-service controller because that controller takes it. The
            // same provider object is then reused by many later consumers, from the login and
            // commands controllers to three of the content view models.
            this.getBookWishServiceProvider = new GetBookWishServiceProvider(podcastsDependencies);
            // Takes the wish-state event view and the BookWishService.
            // EpisodeContentServiceController further down takes exactly the same two providers,
            // yet each is its own singleton, so one instance of each exists per component.
            this.contentServiceControllerProvider = DoubleCheck.provider(ContentServiceController_Factory.create(this.provideWishStateEventProvider, this.getBookWishServiceProvider));
            this.dialogProvider = DoubleCheck.provider(DialogProvider_Factory.create());
            // The dialog observe view goes only to the two dialog controllers, while the dialog
            // event view made from the same DialogProvider goes to the episode, login, commands,
            // adult, rate-related and podcasts controllers.
            this.provideDialogObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideDialogObserveProviderFactory.create(podcastsModule, this.dialogProvider));
            this.adultProvider = DoubleCheck.provider(AdultProvider_Factory.create());
            // The adult event view is shared by the dialog controllers and the adult controllers.
            // The observe view, built from the same AdultProvider, is read by the episode and
            // podcasts controllers.
            this.provideAdultEventProvider = DoubleCheck.provider(PodcastsModule_ProvideAdultEventProviderFactory.create(podcastsModule, this.adultProvider));
            // Dialog state producer whose event side is used by both dialog controllers and whose
            // observe side is used by both main view models. The observe side is built in
            // initialize2 from this same singleton.
            this.dialogStateProducerProvider = DoubleCheck.provider(DialogStateProducer_Factory.create());
            this.providePodcastsDialogStateEventProducerProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsDialogStateEventProducerFactory.create(podcastsModule, this.dialogStateProducerProvider));
            // The input and output APIs are needed by most controllers below, so they are assigned
            // early, before the first controller that takes them.
            this.getOutputPodcastsApiProvider = new GetOutputPodcastsApiProvider(podcastsDependencies);
            this.getInputPodcastsApiProvider = new GetInputPodcastsApiProvider(podcastsDependencies);
            // Assigned here because DialogController, the first consumer, is built on the next
            // line; many later controllers and three of the content view models reuse it.
            this.getComposeClewProvider = new GetComposeClewProvider(podcastsDependencies);
            // Links three separate holders, dialog observe, adult event and the dialog-state event
            // producer, and adds the scope and three outside dependencies. EpisodeDialogController
            // further down takes the same inputs plus the episode observe view.
            this.dialogControllerProvider = DoubleCheck.provider(DialogController_Factory.create(this.provideDialogObserveProvider, this.provideAdultEventProvider, this.providePodcastsDialogStateEventProducerProvider, this.providePodcastsScopeProvider, this.getOutputPodcastsApiProvider, this.getInputPodcastsApiProvider, this.getComposeClewProvider));
            this.analyticsProvider = DoubleCheck.provider(AnalyticsProvider_Factory.create());
            // The analytics observe view goes only to AnalyticsController. The analytics event
            // view, made from the same AnalyticsProvider further down, is handed to six
            // controllers, so those six and this controller share one provider.
            this.provideAnalyticsObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideAnalyticsObserveProviderFactory.create(podcastsModule, this.analyticsProvider));
            this.getAnalyticsPodcastApiProvider = new GetAnalyticsPodcastApiProvider(podcastsDependencies);
            // Pairs the analytics observe view with the outside AnalyticsPodcastApi, and is the
            // only consumer in this component of that API apart from SimilarContentViewModel.
            this.analyticsControllerProvider = DoubleCheck.provider(AnalyticsController_Factory.create(this.provideAnalyticsObserveProvider, this.getAnalyticsPodcastApiProvider));
            // The base list collects the three controllers that need no episode or podcast observe
            // view: content service, dialog and analytics. It is later passed to the main
            // controller creator alongside the open-controller list.
            this.provideBaseControllersProvider = DoubleCheck.provider(PodcastsModule_ProvideBaseControllersFactory.create(podcastsModule, this.contentServiceControllerProvider, this.dialogControllerProvider, this.analyticsControllerProvider));
            // Episode state holder. Its event view goes to PodcastEpisodeController alone, while
            // its observe view goes to most of the other episode controllers.
            this.podcastEpisodeProvider = DoubleCheck.provider(PodcastEpisodeProvider_Factory.create());
            this.providePodcastEpisodeEventProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastEpisodeEventProviderFactory.create(podcastsModule, this.podcastEpisodeProvider));
            this.rateProvider = DoubleCheck.provider(RateProvider_Factory.create());
            // The rate observe view and the rate event view, built from the same RateProvider,
            // both reach the episode and podcasts controllers. The two rate controllers take only
            // the event view.
            this.provideRateObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideRateObserveProviderFactory.create(podcastsModule, this.rateProvider));
            this.provideAdultObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideAdultObserveProviderFactory.create(podcastsModule, this.adultProvider));
            this.providePodcastEpisodeObserveProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastEpisodeObserveProviderFactory.create(podcastsModule, this.podcastEpisodeProvider));
            this.podcastEpisodeStateProducerProvider = DoubleCheck.provider(PodcastEpisodeStateProducer_Factory.create());
            // Only the event view of this producer is made in initialize. Its observe view is
            // built in initialize2 for EpisodeViewModel, and both come from the same
            // PodcastEpisodeStateProducer singleton.
            this.providePodcastsEpisodeStateEventProducerProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsEpisodeStateEventProducerFactory.create(podcastsModule, this.podcastEpisodeStateProducerProvider));
            this.provideWishStateObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideWishStateObserveProviderFactory.create(podcastsModule, this.wishStateProvider));
            this.provideDialogEventProvider = DoubleCheck.provider(PodcastsModule_ProvideDialogEventProviderFactory.create(podcastsModule, this.dialogProvider));
            this.provideRateEventProvider = DoubleCheck.provider(PodcastsModule_ProvideRateEventProviderFactory.create(podcastsModule, this.rateProvider));
            // The field is named after getPodcastRateStateApi, but the value is a RateStateApi. It
            // feeds the episode, episode-rate, rate and podcasts controllers.
            this.getPodcastRateStateApiProvider = new GetPodcastRateStateApiProvider(podcastsDependencies);
            // The event view of this holder goes to the episode, episode-rate, rate and podcasts
            // controllers. The observe view, made from the same instance, goes only to the two
            // rate controllers.
            this.initializationAfterLoginProvider = DoubleCheck.provider(InitializationAfterLoginProvider_Factory.create());
            this.provideInitializationAfterLoginEventProvider = DoubleCheck.provider(PodcastsModule_ProvideInitializationAfterLoginEventProviderFactory.create(podcastsModule, this.initializationAfterLoginProvider));
            this.curtainCommandsProvider = DoubleCheck.provider(CurtainCommandsProvider_Factory.create());
            // Curtain commands holder. The observe view is needed now by the episode controller,
            // while the event view is built later for the two curtain controllers.
            this.providePodcastCurtainObserveProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastCurtainObserveProviderFactory.create(podcastsModule, this.curtainCommandsProvider));
            this.downloadFileProvider = DoubleCheck.provider(DownloadFileProvider_Factory.create());
            // Only the observe view of DownloadFileProvider is needed at this point. The event
            // view is built further down, just before DownloadFileStateController, which is its
            // only consumer.
            this.provideDownloadFileObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideDownloadFileObserveProviderFactory.create(podcastsModule, this.downloadFileProvider));
            this.provideAnalyticsEventProvider = DoubleCheck.provider(PodcastsModule_ProvideAnalyticsEventProviderFactory.create(podcastsModule, this.analyticsProvider));
            // Takes seventeen providers in the positional order of PodcastEpisodeController's
            // constructor. Adding or removing one of its dependencies means editing this call and
            // moving this line below any newly needed field. It is the only controller given the
            // episode event view.
            this.podcastEpisodeControllerProvider = DoubleCheck.provider(PodcastEpisodeController_Factory.create(this.providePodcastsScopeProvider, this.provideInitContentObserveProvider, this.getInputPodcastsApiProvider, this.getOutputPodcastsApiProvider, this.providePodcastEpisodeEventProvider, this.provideRateObserveProvider, this.provideAdultObserveProvider, this.providePodcastEpisodeObserveProvider, this.providePodcastsEpisodeStateEventProducerProvider, this.provideWishStateObserveProvider, this.provideDialogEventProvider, this.provideRateEventProvider, this.getPodcastRateStateApiProvider, this.provideInitializationAfterLoginEventProvider, this.providePodcastCurtainObserveProvider, this.provideDownloadFileObserveProvider, this.provideAnalyticsEventProvider));
            // The login event view goes to the two login controllers. The observe view of the same
            // LoginProvider goes to the two rate controllers and the commands-episode controller.
            this.loginProvider = DoubleCheck.provider(LoginProvider_Factory.create());
            this.provideLoginProviderObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideLoginProviderObserveProviderFactory.create(podcastsModule, this.loginProvider));
            this.provideInitializationAfterLoginObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideInitializationAfterLoginObserveProviderFactory.create(podcastsModule, this.initializationAfterLoginProvider));
            // Same inputs in the same order as RateController further down, except that this one
            // takes the episode observe view where that one takes the podcasts observe view. Both
            // depend on one RateProvider and one InitializationAfterLoginProvider.
            this.episodeRateControllerProvider = DoubleCheck.provider(EpisodeRateController_Factory.create(this.providePodcastEpisodeObserveProvider, this.provideLoginProviderObserveProvider, this.provideInitializationAfterLoginObserveProvider, this.provideInitializationAfterLoginEventProvider, this.provideRateEventProvider, this.getInputPodcastsApiProvider, this.getPodcastRateStateApiProvider, this.getOutputPodcastsApiProvider));
            this.provideLoginProviderEventProvider = DoubleCheck.provider(PodcastsModule_ProvideLoginProviderEventProviderFactory.create(podcastsModule, this.loginProvider));
            // ContentReadService is read by the two login controllers and by
            // PodcastEpisodeListController.
            this.getContentReadServiceProvider = new GetContentReadServiceProvider(podcastsDependencies);
            // Only the observe view is built here, for the two login controllers. The event view
            // is built in initialize2 for both main view models, so those view models and the
            // login controllers are joined through one LifeCycleProvider.
            this.lifeCycleProvider = DoubleCheck.provider(LifeCycleProvider_Factory.create());
            this.provideLifeCycleObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideLifeCycleObserveProviderFactory.create(podcastsModule, this.lifeCycleProvider));
            // Mirrors LoginController further down. This one adds the episode observe view, while
            // that one adds the commands-podcast observe view instead.
            this.episodeLoginControllerProvider = DoubleCheck.provider(EpisodeLoginController_Factory.create(this.provideLoginProviderEventProvider, this.providePodcastEpisodeObserveProvider, this.provideDialogEventProvider, this.getInputPodcastsApiProvider, this.getBookWishServiceProvider, this.getContentReadServiceProvider, this.provideLifeCycleObserveProvider));
            // Built after providePodcastEpisodeObserveProvider, the only input it has beyond those
            // of DialogController.
            this.episodeDialogControllerProvider = DoubleCheck.provider(EpisodeDialogController_Factory.create(this.provideDialogObserveProvider, this.provideAdultEventProvider, this.providePodcastsDialogStateEventProducerProvider, this.providePodcastsScopeProvider, this.getOutputPodcastsApiProvider, this.getInputPodcastsApiProvider, this.providePodcastEpisodeObserveProvider, this.getComposeClewProvider));
            // Separate singleton from ContentServiceController despite identical arguments. It is
            // listed among the episode controllers while that one is in the base list.
            this.episodeContentServiceControllerProvider = DoubleCheck.provider(EpisodeContentServiceController_Factory.create(this.provideWishStateEventProvider, this.getBookWishServiceProvider));
            this.commandsEpisodeProvider = DoubleCheck.provider(CommandsEpisodeProvider_Factory.create());
            this.provideCommandsEpisodeObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideCommandsEpisodeObserveProviderFactory.create(podcastsModule, this.commandsEpisodeProvider));
            // The content action view goes to CommandsEpisodeController and to both main view
            // models. Through the shared ContentProvider, they reach the same object as every
            // consumer of the init content observe view.
            this.provideInitContentActionProvider = DoubleCheck.provider(PodcastsModule_ProvideInitContentActionProviderFactory.create(podcastsModule, this.contentProvider));
            // Both bottom-sheet producers expose event sides to the two commands controllers here.
            // Their observe sides are built in initialize2 for the view models.
            this.bottomSheetStateProducerProvider = DoubleCheck.provider(BottomSheetStateProducer_Factory.create());
            this.provideBottomSheetStateEventProducerProvider = DoubleCheck.provider(PodcastsModule_ProvideBottomSheetStateEventProducerFactory.create(podcastsModule, this.bottomSheetStateProducerProvider));
            this.actionsBottomSheetStateProducerProvider = DoubleCheck.provider(ActionsBottomSheetStateProducer_Factory.create());
            this.provideActionsBottomSheetStateEventProducerProvider = DoubleCheck.provider(PodcastsModule_ProvideActionsBottomSheetStateEventProducerFactory.create(podcastsModule, this.actionsBottomSheetStateProducerProvider));
            // Receives both the action and observe views of ContentProvider together with event
            // producers for both bottom-sheet states. It depends on fourteen providers, all of
            // them assigned on earlier lines.
            this.commandsEpisodeControllerProvider = DoubleCheck.provider(CommandsEpisodeController_Factory.create(this.providePodcastsScopeProvider, this.providePodcastEpisodeObserveProvider, this.provideCommandsEpisodeObserveProvider, this.getOutputPodcastsApiProvider, this.getInputPodcastsApiProvider, this.getBookWishServiceProvider, this.provideInitContentActionProvider, this.provideInitContentObserveProvider, this.provideLoginProviderObserveProvider, this.provideDialogEventProvider, this.provideBottomSheetStateEventProducerProvider, this.provideActionsBottomSheetStateEventProducerProvider, this.provideAnalyticsEventProvider, this.getComposeClewProvider));
            // The curtain event view is shared by the episode and podcast curtain controllers. The
            // curtain observe view made from the same holder goes to the episode and podcasts
            // controllers.
            this.providePodcastCurtainEventProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastCurtainEventProviderFactory.create(podcastsModule, this.curtainCommandsProvider));
            // Unlike PodcastCurtainCommandsController, this one also takes the analytics event
            // view, and it observes the episode instead of the podcasts.
            this.episodeCurtainCommandsControllerProvider = DoubleCheck.provider(EpisodeCurtainCommandsController_Factory.create(this.getOutputPodcastsApiProvider, this.providePodcastCurtainEventProvider, this.getBookWishServiceProvider, this.providePodcastsScopeProvider, this.providePodcastEpisodeObserveProvider, this.provideAnalyticsEventProvider, this.getComposeClewProvider));
            // Adult controller for the episode screen. AdultPodcastController takes the same
            // providers, but with the podcasts observe view in place of the episode one.
            this.adultEpisodeControllerProvider = DoubleCheck.provider(AdultEpisodeController_Factory.create(this.getInputPodcastsApiProvider, this.provideAdultEventProvider, this.providePodcastEpisodeObserveProvider, this.provideDialogEventProvider));
            this.provideDownloadFileEventProvider = DoubleCheck.provider(PodcastsModule_ProvideDownloadFileEventProviderFactory.create(podcastsModule, this.downloadFileProvider));
            // Only consumer of the download-file event view, which is created on the line above so
            // that it is assigned before this call reads it.
            this.downloadFileStateControllerProvider = DoubleCheck.provider(DownloadFileStateController_Factory.create(this.provideDownloadFileEventProvider, this.providePodcastEpisodeObserveProvider, this.getInputPodcastsApiProvider));
            // Gathers the nine episode controllers into one list. The list is itself a DoubleCheck
            // singleton, so every reader gets the same List object and the same controller
            // instances.
            this.provideMainEpisodeControllerProvider = DoubleCheck.provider(PodcastsModule_ProvideMainEpisodeControllerFactory.create(podcastsModule, this.podcastEpisodeControllerProvider, this.episodeRateControllerProvider, this.episodeLoginControllerProvider, this.episodeDialogControllerProvider, this.episodeContentServiceControllerProvider, this.commandsEpisodeControllerProvider, this.episodeCurtainCommandsControllerProvider, this.adultEpisodeControllerProvider, this.downloadFileStateControllerProvider));
            this.podcastsProvider = DoubleCheck.provider(PodcastsProvider_Factory.create());
            // The podcasts observe view is read by most controllers in the podcast list. The event
            // view, made from the same PodcastsProvider further down, goes to PodcastsController
            // alone.
            this.providePodcastsObserveProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsObserveProviderFactory.create(podcastsModule, this.podcastsProvider));
            this.readWithContentProvider = DoubleCheck.provider(ReadWithContentProvider_Factory.create());
            this.provideReadWithContentEventProvider = DoubleCheck.provider(PodcastsModule_ProvideReadWithContentEventProviderFactory.create(podcastsModule, this.readWithContentProvider));
            // Only consumer of the read-with-content event view. PodcastsController holds the
            // observe view of the same ReadWithContentProvider.
            this.readWithContentControllerProvider = DoubleCheck.provider(ReadWithContentController_Factory.create(this.getInputPodcastsApiProvider, this.providePodcastsObserveProvider, this.provideReadWithContentEventProvider));
            this.commandsPodcastProvider = DoubleCheck.provider(CommandsPodcastProvider_Factory.create());
            this.provideCommandsPodcastObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideCommandsPodcastObserveProviderFactory.create(podcastsModule, this.commandsPodcastProvider));
            // SortTitleProvider yields a SortStateEventProvider and a SortStateObserveProvider
            // despite the SortTitle field names. CommandsPodcastController gets both views, and
            // the episode-list controller only the observe view.
            this.sortTitleProvider = DoubleCheck.provider(SortTitleProvider_Factory.create());
            this.provideSortTitleEventProvider = DoubleCheck.provider(PodcastsModule_ProvideSortTitleEventProviderFactory.create(podcastsModule, this.sortTitleProvider));
            this.provideSortTitleProviderObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideSortTitleProviderObserveProviderFactory.create(podcastsModule, this.sortTitleProvider));
            // Podcast-screen counterpart of CommandsEpisodeController. It shares both bottom-sheet
            // event producers, the analytics event view and the BookWishService with that
            // controller.
            this.commandsPodcastControllerProvider = DoubleCheck.provider(CommandsPodcastController_Factory.create(this.providePodcastsScopeProvider, this.providePodcastsObserveProvider, this.provideCommandsPodcastObserveProvider, this.provideBottomSheetStateEventProducerProvider, this.provideSortTitleEventProvider, this.provideSortTitleProviderObserveProvider, this.provideAnalyticsEventProvider, this.getOutputPodcastsApiProvider, this.getBookWishServiceProvider, this.provideActionsBottomSheetStateEventProducerProvider, this.getComposeClewProvider));
            // Takes the podcasts observe view rather than the episode one, and no analytics event
            // view.
            this.podcastCurtainCommandsControllerProvider = DoubleCheck.provider(PodcastCurtainCommandsController_Factory.create(this.getOutputPodcastsApiProvider, this.providePodcastCurtainEventProvider, this.getBookWishServiceProvider, this.providePodcastsScopeProvider, this.providePodcastsObserveProvider, this.getComposeClewProvider));
            // The event view of this holder goes to PodcastEpisodeListController. The observe
            // view, built further down, goes to LogController and PodcastsViewModel.
            this.podcastEpisodeListProducerProvider = DoubleCheck.provider(PodcastEpisodeListProducer_Factory.create());
            this.provideListPodcastEpisodeEventProvider = DoubleCheck.provider(PodcastsModule_ProvideListPodcastEpisodeEventProviderFactory.create(podcastsModule, this.podcastEpisodeListProducerProvider));
            // The commands-podcast action view is handed to the episode-list controller here and
            // to PodcastsViewModel in initialize2. LoginController and CommandsPodcastController
            // hold the observe view of the same holder.
            this.provideCommandsPodcastActionProvider = DoubleCheck.provider(PodcastsModule_ProvideCommandsPodcastActionProviderFactory.create(podcastsModule, this.commandsPodcastProvider));
            // Combines the episode-list event view with the init content observe view, the
            // commands-podcast action view and the sort observe view, plus three outside services
            // and the scope.
            this.podcastEpisodeListControllerProvider = DoubleCheck.provider(PodcastEpisodeListController_Factory.create(this.providePodcastsScopeProvider, this.getInputPodcastsApiProvider, this.getOutputPodcastsApiProvider, this.provideListPodcastEpisodeEventProvider, this.provideInitContentObserveProvider, this.provideCommandsPodcastActionProvider, this.provideSortTitleProviderObserveProvider, this.getContentReadServiceProvider));
            this.adultPodcastControllerProvider = DoubleCheck.provider(AdultPodcastController_Factory.create(this.getInputPodcastsApiProvider, this.provideAdultEventProvider, this.providePodcastsObserveProvider, this.provideDialogEventProvider));
            // Twin of EpisodeRateController. It observes the podcasts instead of the episode and
            // otherwise receives the same providers in the same order.
            this.rateControllerProvider = DoubleCheck.provider(RateController_Factory.create(this.providePodcastsObserveProvider, this.provideLoginProviderObserveProvider, this.provideInitializationAfterLoginObserveProvider, this.provideInitializationAfterLoginEventProvider, this.provideRateEventProvider, this.getInputPodcastsApiProvider, this.getPodcastRateStateApiProvider, this.getOutputPodcastsApiProvider));
            this.providePodcastsEventProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsEventProviderFactory.create(podcastsModule, this.podcastsProvider));
            this.provideReadWithContentObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideReadWithContentObserveProviderFactory.create(podcastsModule, this.readWithContentProvider));
            this.podcastsStateProducerProvider = DoubleCheck.provider(PodcastsStateProducer_Factory.create());
            this.providePodcastsStateEventProducerProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsStateEventProducerFactory.create(podcastsModule, this.podcastsStateProducerProvider));
            // Seventeen positional arguments matching PodcastsController's constructor. It is the
            // only consumer of the podcasts event view and of the podcasts-state event producer,
            // whose observe side feeds PodcastsViewModel.
            this.podcastsControllerProvider = DoubleCheck.provider(PodcastsController_Factory.create(this.providePodcastsScopeProvider, this.getInputPodcastsApiProvider, this.getPodcastRateStateApiProvider, this.getOutputPodcastsApiProvider, this.providePodcastsEventProvider, this.providePodcastsObserveProvider, this.provideWishStateObserveProvider, this.provideReadWithContentObserveProvider, this.provideDialogEventProvider, this.provideRateObserveProvider, this.provideRateEventProvider, this.provideAdultObserveProvider, this.provideInitializationAfterLoginEventProvider, this.providePodcastsStateEventProducerProvider, this.providePodcastCurtainObserveProvider, this.provideInitContentObserveProvider, this.provideAnalyticsEventProvider));
            // Podcast-screen login controller. Its last argument, the commands-podcast observe
            // view, is what sets it apart from EpisodeLoginController.
            this.loginControllerProvider = DoubleCheck.provider(LoginController_Factory.create(this.provideLoginProviderEventProvider, this.provideDialogEventProvider, this.getInputPodcastsApiProvider, this.getBookWishServiceProvider, this.getContentReadServiceProvider, this.provideLifeCycleObserveProvider, this.provideCommandsPodcastObserveProvider));
            this.currentTabIndexProvider = DoubleCheck.provider(CurrentTabIndexProvider_Factory.create());
            // Tab index holder. The observe view goes to CurrentTabIndexController, and the action
            // view, built in initialize2, goes to PodcastsViewModel.
            this.provideCurrentTabIndexObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideCurrentTabIndexObserveProviderFactory.create(podcastsModule, this.currentTabIndexProvider));
            this.currentTabIndexStateProducerProvider = DoubleCheck.provider(CurrentTabIndexStateProducer_Factory.create());
            this.provideCurrentTabIndexStateEventProducerProvider = DoubleCheck.provider(PodcastsModule_ProvideCurrentTabIndexStateEventProducerFactory.create(podcastsModule, this.currentTabIndexStateProducerProvider));
            // Links the tab-index observe view to the tab-index state event producer.
            // PodcastsViewModel reads the observe side of that producer.
            this.currentTabIndexControllerProvider = DoubleCheck.provider(CurrentTabIndexController_Factory.create(this.provideAnalyticsEventProvider, this.provideCurrentTabIndexObserveProvider, this.provideCurrentTabIndexStateEventProducerProvider, this.providePodcastsObserveProvider));
            // RemoteLogger is read only by LogController, so it is assigned right before it.
            this.getRemoteLoggerProvider = new GetRemoteLoggerProvider(podcastsDependencies);
            this.provideListPodcastEpisodeObserveProvider = DoubleCheck.provider(PodcastsModule_ProvideListPodcastEpisodeObserveProviderFactory.create(podcastsModule, this.podcastEpisodeListProducerProvider));
            // Reads the episode-list observe view and the init content observe view and reports
            // through the outside logger.
            this.logControllerProvider = DoubleCheck.provider(LogController_Factory.create(this.getRemoteLoggerProvider, this.provideListPodcastEpisodeObserveProvider, this.provideInitContentObserveProvider));
            // Gathers the ten podcast-screen controllers. This list and the episode list are both
            // needed by provideOpenControllerProvider in initialize2.
            this.provideMainPodcastControllerProvider = DoubleCheck.provider(PodcastsModule_ProvideMainPodcastControllerFactory.create(podcastsModule, this.readWithContentControllerProvider, this.commandsPodcastControllerProvider, this.podcastCurtainCommandsControllerProvider, this.podcastEpisodeListControllerProvider, this.adultPodcastControllerProvider, this.rateControllerProvider, this.podcastsControllerProvider, this.loginControllerProvider, this.currentTabIndexControllerProvider, this.logControllerProvider));
        }

        /**
         * Depends on the fields set by initialize, above all the two controller lists, the scope,
         * the state producers and the outside providers. It then finishes the graph up to the six
         * view-model factory providers.
         */
        private void initialize2(PodcastsModule podcastsModule, PodcastsDependencies podcastsDependencies, Integer num) {
            // Receives both controller lists and the init content observe view. Which controllers
            // end up in the open list is decided in PodcastsModule from these inputs.
            this.provideOpenControllerProvider = DoubleCheck.provider(PodcastsModule_ProvideOpenControllerFactory.create(podcastsModule, this.provideMainEpisodeControllerProvider, this.provideMainPodcastControllerProvider, this.provideInitContentObserveProvider));
            // The main controller creator combines the scope, the init content observe view, the
            // base list and the open list. Both main view models receive this same singleton, so
            // they drive one set of controllers.
            this.provideMainControllerProvider = DoubleCheck.provider(PodcastsModule_ProvideMainControllerFactory.create(podcastsModule, this.providePodcastsScopeProvider, this.provideInitContentObserveProvider, this.provideBaseControllersProvider, this.provideOpenControllerProvider));
            // Observe sides of the state producers whose event sides the controllers hold. Each is
            // built from the same singleton producer created in initialize, so what the view
            // models observe comes from the objects the controllers were given.
            this.providePodcastsStateObserveProducerProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsStateObserveProducerFactory.create(podcastsModule, this.podcastsStateProducerProvider));
            this.providePodcastsDialogStateObserveProducerProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastsDialogStateObserveProducerFactory.create(podcastsModule, this.dialogStateProducerProvider));
            this.provideBottomSheetStateObserveProducerProvider = DoubleCheck.provider(PodcastsModule_ProvideBottomSheetStateObserveProducerFactory.create(podcastsModule, this.bottomSheetStateProducerProvider));
            this.provideActionsBottomSheetStateObserveProducerProvider = DoubleCheck.provider(PodcastsModule_ProvideActionsBottomSheetStateObserveProducerFactory.create(podcastsModule, this.actionsBottomSheetStateProducerProvider));
            this.provideCurrentTabIndexStateObserveProducerProvider = DoubleCheck.provider(PodcastsModule_ProvideCurrentTabIndexStateObserveProducerFactory.create(podcastsModule, this.currentTabIndexStateProducerProvider));
            // Tab-index action view for PodcastsViewModel, made from the CurrentTabIndexProvider
            // that CurrentTabIndexController observes.
            this.provideCurrentTabIndexActionProvider = DoubleCheck.provider(PodcastsModule_ProvideCurrentTabIndexActionProviderFactory.create(podcastsModule, this.currentTabIndexProvider));
            // PodcastActionSheetApi is read by both main view models and by nothing else in this
            // component.
            this.getPodcastActionSheetApiProvider = new GetPodcastActionSheetApiProvider(podcastsDependencies);
            // Lifecycle event view for both main view models. It comes from the same
            // LifeCycleProvider whose observe view the two login controllers hold.
            this.provideLifeCycleEventProvider = DoubleCheck.provider(PodcastsModule_ProvideLifeCycleEventProviderFactory.create(podcastsModule, this.lifeCycleProvider));
            // Not wrapped in DoubleCheck: it is the delegate of the assisted factory on the next
            // line rather than a cached object. Its thirteen arguments are providers, so the
            // controllers and holders behind them still resolve to the component singletons
            // whenever a view model is built.
            this.podcastsViewModelProvider = PodcastsViewModel_Factory.create(this.provideMainControllerProvider, this.providePodcastsStateObserveProducerProvider, this.provideListPodcastEpisodeObserveProvider, this.providePodcastsDialogStateObserveProducerProvider, this.provideBottomSheetStateObserveProducerProvider, this.provideActionsBottomSheetStateObserveProducerProvider, this.provideCurrentTabIndexStateObserveProducerProvider, this.provideCommandsPodcastActionProvider, this.provideInitContentActionProvider, this.provideCurrentTabIndexActionProvider, this.getPodcastActionSheetApiProvider, this.providePodcastsScopeProvider, this.provideLifeCycleEventProvider);
            // Wraps the view-model delegate into the PodcastsViewModel.Factory handed out by
            // getPodcastsViewModelFactory.
            this.factoryProvider = PodcastsViewModel_Factory_Impl.create(this.podcastsViewModelProvider);
            // Observe side of PodcastEpisodeStateProducer, read only by EpisodeViewModel, while
            // PodcastEpisodeController holds the event side.
            this.providePodcastEpisodeStateObserveProducerProvider = DoubleCheck.provider(PodcastsModule_ProvidePodcastEpisodeStateObserveProducerFactory.create(podcastsModule, this.podcastEpisodeStateProducerProvider));
            // Action view of CommandsEpisodeProvider for EpisodeViewModel.
            // CommandsEpisodeController holds the observe view of the same holder.
            this.provideCommandsEpisodeActionProvider = DoubleCheck.provider(PodcastsModule_ProvideCommandsEpisodeActionProviderFactory.create(podcastsModule, this.commandsEpisodeProvider));
            // Shares the main controller creator, the action-sheet producer, the dialog-state
            // producer, the content action view, the scope and the lifecycle event view with
            // PodcastsViewModel. Both screens built from one component therefore use one
            // controller graph.
            this.episodeViewModelProvider = EpisodeViewModel_Factory.create(this.provideMainControllerProvider, this.providePodcastEpisodeStateObserveProducerProvider, this.provideActionsBottomSheetStateObserveProducerProvider, this.providePodcastsDialogStateObserveProducerProvider, this.provideCommandsEpisodeActionProvider, this.provideInitContentActionProvider, this.getPodcastActionSheetApiProvider, this.providePodcastsScopeProvider, this.provideLifeCycleEventProvider);
            this.factoryProvider2 = EpisodeViewModel_Factory_Impl.create(this.episodeViewModelProvider);
            // These two outside providers serve only the three content view models below.
            this.getActionSheetApiProvider = new GetActionSheetApiProvider(podcastsDependencies);
            this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(podcastsDependencies);
            // The four content view models from here on draw only on outside dependencies and
            // never on the component's holders or controllers. They do not share state with the
            // podcasts or episode screens through this component.
            this.similarContentViewModelProvider = SimilarContentViewModel_Factory.create(this.getInputPodcastsApiProvider, this.getOutputPodcastsApiProvider, this.getAnalyticsPodcastApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getActionSheetApiProvider, this.getNetworkExceptionProvider);
            this.factoryProvider3 = SimilarContentViewModel_Factory_Impl.create(this.similarContentViewModelProvider);
            // Needs just ComposeClew and the output API, the smallest input set of the six view
            // models.
            this.allItemsViewModelProvider = AllItemsViewModel_Factory.create(this.getComposeClewProvider, this.getOutputPodcastsApiProvider);
            this.factoryProvider4 = AllItemsViewModel_Factory_Impl.create(this.allItemsViewModelProvider);
            // Same six inputs in the same order as EpisodesListContentViewModel further down, and
            // the inputs of SimilarContentViewModel minus the analytics API.
            this.searchContentViewModelProvider = SearchContentViewModel_Factory.create(this.getInputPodcastsApiProvider, this.getOutputPodcastsApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getActionSheetApiProvider, this.getNetworkExceptionProvider);
            this.factoryProvider5 = SearchContentViewModel_Factory_Impl.create(this.searchContentViewModelProvider);
            // Last factory in the graph; every provider it reads was assigned earlier in
            // initialize or in this method.
            this.episodesListContentViewModelProvider = EpisodesListContentViewModel_Factory.create(this.getInputPodcastsApiProvider, this.getOutputPodcastsApiProvider, this.getComposeClewProvider, this.getBookWishServiceProvider, this.getActionSheetApiProvider, this.getNetworkExceptionProvider);
            this.factoryProvider6 = EpisodesListContentViewModel_Factory_Impl.create(this.episodesListContentViewModelProvider);
        }

        /**
         * Reading this triggers no wiring. The DoubleCheck singletons above are created only on
         * their own first get, which happens once a returned factory builds a view model.
         */
        @Override
        public PodcastsViewModel.Factory getPodcastsViewModelFactory() {
            return this.factoryProvider.get();
        }

        /**
         * Episode screen factory. View models it builds share controllers with those from
         * getPodcastsViewModelFactory on the same component.
         */
        @Override
        public EpisodeViewModel.Factory getEpisodeViewModelFactory() {
            return this.factoryProvider2.get();
        }

        /**
         * Content view-model factory backed only by outside dependencies.
         */
        @Override
        public SimilarContentViewModel.Factory getSimilarContentViewModelFactory() {
            return this.factoryProvider3.get();
        }

        @Override
        public AllItemsViewModel.Factory getAllItemsViewModelFactory() {
            return this.factoryProvider4.get();
        }

        @Override
        public SearchContentViewModel.Factory getSearchContentViewModelFactory() {
            return this.factoryProvider5.get();
        }

        @Override
        public EpisodesListContentViewModel.Factory getEpisodeListContentViewModelFactory() {
            return this.factoryProvider6.get();
        }

        /**
         * Reads the logger from the bundle on every get and keeps nothing.
         * checkNotNullFromComponent throws NullPointerException if the getter returns null, so a
         * bundle without a logger fails when LogController is first built, not when the component
         * is created.
         */
        private static final class GetRemoteLoggerProvider implements Provider<RemoteLogger> {
            private final PodcastsDependencies podcastsDependencies;

            GetRemoteLoggerProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public RemoteLogger get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getRemoteLogger());
            }
        }

        /**
         * Forwards to getPodcastActionSheetApi on each get. A null result throws
         * NullPointerException when one of the two main view models is built.
         */
        private static final class GetPodcastActionSheetApiProvider implements Provider<PodcastActionSheetApi> {
            private final PodcastsDependencies podcastsDependencies;

            GetPodcastActionSheetApiProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public PodcastActionSheetApi get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getPodcastActionSheetApi());
            }
        }

        /**
         * Forwards to getPodcastRateStateApi. The same provider object is shared by four
         * controllers, each of which triggers its own call to the getter when built.
         */
        private static final class GetPodcastRateStateApiProvider implements Provider<RateStateApi> {
            private final PodcastsDependencies podcastsDependencies;

            GetPodcastRateStateApiProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public RateStateApi get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getPodcastRateStateApi());
            }
        }

        /**
         * Forwards to getOutputPodcastsApi on each request. It is among the most widely used
         * providers, reaching controllers and four view models.
         */
        private static final class GetOutputPodcastsApiProvider implements Provider<OutputPodcastsApi> {
            private final PodcastsDependencies podcastsDependencies;

            GetOutputPodcastsApiProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public OutputPodcastsApi get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getOutputPodcastsApi());
            }
        }

        /**
         * The class name doubles Provider because the outside type is itself called
         * NetworkExceptionProvider. It forwards to getNetworkExceptionProvider and rejects null.
         */
        private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
            private final PodcastsDependencies podcastsDependencies;

            GetNetworkExceptionProviderProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public NetworkExceptionProvider get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getNetworkExceptionProvider());
            }
        }

        /**
         * Forwards to getInputPodcastsApi each time it is asked. A null result throws when the
         * first consumer is built.
         */
        private static final class GetInputPodcastsApiProvider implements Provider<InputPodcastsApi> {
            private final PodcastsDependencies podcastsDependencies;

            GetInputPodcastsApiProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public InputPodcastsApi get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getInputPodcastsApi());
            }
        }

        /**
         * Forwards to getContentReadService, used by the two login controllers and the
         * episode-list controller.
         */
        private static final class GetContentReadServiceProvider implements Provider<ContentReadService> {
            private final PodcastsDependencies podcastsDependencies;

            GetContentReadServiceProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public ContentReadService get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getContentReadService());
            }
        }

        /**
         * Returns a ContentActionSheetApi from getActionSheetApi, distinct from
         * PodcastActionSheetApi. Only the three content view models use it.
         */
        private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
            private final PodcastsDependencies podcastsDependencies;

            GetActionSheetApiProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public ContentActionSheetApi get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getActionSheetApi());
            }
        }

        /**
         * Forwards to getComposeClew on each get. It is shared by dialog, commands and curtain
         * controllers and all four content view models.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final PodcastsDependencies podcastsDependencies;

            GetComposeClewProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getComposeClew());
            }
        }

        /**
         * Forwards to getBookWishService. Because nothing is cached here, whether consumers share
         * one service depends on what the bundle's getter returns.
         */
        private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
            private final PodcastsDependencies podcastsDependencies;

            GetBookWishServiceProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public BookWishService get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getBookWishService());
            }
        }

        /**
         * Forwards to getAnalyticsPodcastApi for AnalyticsController and SimilarContentViewModel,
         * throwing NullPointerException on a null result.
         */
        private static final class GetAnalyticsPodcastApiProvider implements Provider<AnalyticsPodcastApi> {
            private final PodcastsDependencies podcastsDependencies;

            GetAnalyticsPodcastApiProvider(PodcastsDependencies podcastsDependencies) {
                this.podcastsDependencies = podcastsDependencies;
            }

            @Override
            public AnalyticsPodcastApi get() {
                return Preconditions.checkNotNullFromComponent(this.podcastsDependencies.getAnalyticsPodcastApi());
            }
        }
    }
}
