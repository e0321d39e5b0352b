/*
 * Assembles the podcasts feature's dependency graph with provider functions that use dagger.Lazy
 * and javax.inject.Provider. It makes one coroutine scope for the feature and hands it to a
 * PodcastControllerCreator, together with the content observer, a lazily built base controller
 * list and a Provider of a second controller list. provideOpenController picks that second list at
 * resolution time: it reads the last replayed content type and returns the podcast-level or
 * episode-level controllers, or none at all. Most of the remaining functions return their argument
 * typed as one of its interfaces. The "event", "action" and "observe" views of a concrete provider
 * are therefore the same object whenever the graph passes the same instance to each function.
 */
package ru.telvolin.books.podcasts.di

import dagger.Lazy

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.commonppc.PodcastControllerCreator
import ru.telvolin.books.podcasts.commonppc.controllers.AnalyticsController
import ru.telvolin.books.podcasts.commonppc.controllers.ContentServiceController
import ru.telvolin.books.podcasts.commonppc.controllers.DialogController
import ru.telvolin.books.podcasts.episode.ppc.controllers.AdultEpisodeController
import ru.telvolin.books.podcasts.episode.ppc.controllers.CommandsEpisodeController
import ru.telvolin.books.podcasts.episode.ppc.controllers.DownloadFileStateController
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeContentServiceController
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeCurtainCommandsController
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeDialogController
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeLoginController
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeRateController
import ru.telvolin.books.podcasts.episode.ppc.controllers.PodcastEpisodeController
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateEventProducer
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateObserveProducer
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateProducer
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeActionProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeObserveProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileEventProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileObserveProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeEventProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeProvider
import ru.telvolin.books.podcasts.parent.ppc.controllers.AdultPodcastController
import ru.telvolin.books.podcasts.parent.ppc.controllers.CommandsPodcastController
import ru.telvolin.books.podcasts.parent.ppc.controllers.CurrentTabIndexController
import ru.telvolin.books.podcasts.parent.ppc.controllers.LogController
import ru.telvolin.books.podcasts.parent.ppc.controllers.LoginController
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastCurtainCommandsController
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastEpisodeListController
import ru.telvolin.books.podcasts.parent.ppc.controllers.PodcastsController
import ru.telvolin.books.podcasts.parent.ppc.controllers.RateController
import ru.telvolin.books.podcasts.parent.ppc.controllers.ReadWithContentController
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListEventProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.SortTitleProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateProvider
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

/**
 * Holds no state of its own. Each function builds or forwards only what its parameters give it, so
 * any scoping or caching comes from the graph that calls these functions.
 */
internal class PodcastsModule {

    /**
     * Each call makes a new scope, and nothing in this class cancels it. The scope's lifetime is
     * whatever the graph and PodcastsCoroutineScope give it.
     */
    fun providePodcastsScope(): PodcastsCoroutineScope {
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
        // whole scope. Dispatchers.Default runs the work off the main thread on the shared
        // background pool.
        return PodcastsCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.Default))
    }

    fun provideMainController(
        scope: PodcastsCoroutineScope,
        contentData: ContentObserveProvider,
        baseControllers: Lazy<@JvmSuppressWildcards List<@JvmSuppressWildcards MainPodcastsController>>,
        controllers: Provider<@JvmSuppressWildcards List<@JvmSuppressWildcards MainPodcastsController>>,
    ): PodcastControllerCreator {
        return PodcastControllerCreator(
            scope,
            contentData,
            baseControllers,
            controllers,
        )
    }

    /**
     * Both inputs are Lazy, so only the list for the branch taken is ever built. Controllers for
     * the other mode are never constructed.
     */
    fun provideOpenController(
        episodeControllers: Lazy<@JvmSuppressWildcards List<@JvmSuppressWildcards MainPodcastsController>>,
        podcastControllers: Lazy<@JvmSuppressWildcards List<@JvmSuppressWildcards MainPodcastsController>>,
        contentData: ContentObserveProvider,
    ): List<MainPodcastsController> {
        // The choice rests on a snapshot, not on observation. replayCache holds whatever the flow
        // has already replayed, and lastOrNull takes the newest entry. If nothing has been emitted
        // yet, the cache is empty and the result is null. A later emission does not change a list
        // that has already been returned.
        val contentType = contentData.state.replayCache.lastOrNull()?.contentType
        // A null content type returns an empty list, so the caller gets no mode-specific
        // controllers at all. For example, if the creator asks before ContentProvider has
        // published anything, it receives emptyList().
        return if (contentType != null) {
            // Only ContentType.PODCAST selects the podcast list. Every other subtype, including
            // any added later, falls through to the episode controllers.
            when (contentType) {
                is ContentType.PODCAST -> {
                    // The tag and message record which branch was taken. They let the debug log
                    // show whether podcast or episode controllers were resolved.
                    Logger.debug("PODCASTS_DI", "PODCASTS")
                    // Calling get() here builds the podcast list and every controller in it. This
                    // is the first point at which that construction happens.
                    podcastControllers.get()
                }

                else -> {
                    Logger.debug("PODCASTS_DI", "EPISODE")
                    // Calling get() here builds the episode list and every controller in it, on
                    // first use.
                    episodeControllers.get()
                }
            }
        } else emptyList()
    }

    /**
     * These three controllers do not depend on the content type. They are the list the creator
     * receives lazily, alongside whichever mode-specific list provideOpenController returns.
     */
    fun provideBaseControllers(
        contentServiceController: ContentServiceController,
        dialogController: DialogController,
        analyticsController: AnalyticsController,
    ): List<@JvmSuppressWildcards MainPodcastsController> {
        // List order is the order consumers see the controllers in, so reordering entries changes
        // which controller handles things first when they are iterated.
        return listOf(
            contentServiceController,
            dialogController,
            analyticsController,
        )
    }

    /**
     * Nine controllers make up the episode mode. Each comes in as its own dependency, so adding
     * one means adding a parameter and a list entry together.
     */
    fun provideMainEpisodeController(
        episodeController: PodcastEpisodeController,
        episodeRateController: EpisodeRateController,
        episodeLoginController: EpisodeLoginController,
        episodeDialogController: EpisodeDialogController,
        contentServiceController: EpisodeContentServiceController,
        commonEpisodeController: CommandsEpisodeController,
        episodeCurtainCommandsController: EpisodeCurtainCommandsController,
        adultEpisodeController: AdultEpisodeController,
        downloadFileStateController: DownloadFileStateController,
    ): List<@JvmSuppressWildcards MainPodcastsController> {
        // The entries appear in parameter order. EpisodeContentServiceController arrives under the
        // name contentServiceController, which is also the name of a different type in
        // provideBaseControllers.
        return listOf(
            episodeController,
            episodeRateController,
            episodeLoginController,
            episodeDialogController,
            contentServiceController,
            commonEpisodeController,
            episodeCurtainCommandsController,
            adultEpisodeController,
            downloadFileStateController,
        )
    }

    /**
     * Ten controllers make up the podcast mode. When the content type is PODCAST, this is the list
     * the Lazy in provideOpenController yields.
     */
    fun provideMainPodcastController(
        readWithContentController: ReadWithContentController,
        commandsPodcastController: CommandsPodcastController,
        curtainCommandsController: PodcastCurtainCommandsController,
        podcastEpisodeListController: PodcastEpisodeListController,
        adultPodcastController: AdultPodcastController,
        rateController: RateController,
        podcastsController: PodcastsController,
        loginController: LoginController,
        currentTabIndexController: CurrentTabIndexController,
        logController: LogController,
    ): List<@JvmSuppressWildcards MainPodcastsController> {
        // Here the list order differs from the parameter order: currentTabIndexController comes
        // before rateController, podcastsController and loginController. Keep this in mind if
        // anything relies on iteration order.
        return listOf(
            readWithContentController,
            commandsPodcastController,
            curtainCommandsController,
            podcastEpisodeListController,
            adultPodcastController,
            currentTabIndexController,
            rateController,
            podcastsController,
            loginController,
            logController,
        )
    }

    /**
     * From here on, each function binds a concrete producer or provider to one of its interfaces
     * by returning the argument unchanged. Nothing is wrapped or copied, so the interface view and
     * the concrete type refer to the same instance.
     */
    fun provideActionsBottomSheetStateEventProducer(
        provider: ActionsBottomSheetStateProducer,
    ): ActionsBottomSheetStateEventProducer = provider

    fun provideActionsBottomSheetStateObserveProducer(
        provider: ActionsBottomSheetStateProducer,
    ): ActionsBottomSheetStateObserveProducer = provider

    /**
     * The adult provider is exposed twice, under an event interface and an observe interface. Both
     * bindings return the AdultProvider they are given.
     */
    fun provideAdultEventProvider(provider: AdultProvider): AdultEventProvider = provider

    fun provideAdultObserveProvider(provider: AdultProvider): AdultObserveProvider = provider

    /**
     * Analytics follows the same pattern. Both interfaces resolve to the AnalyticsProvider passed
     * in.
     */
    fun provideAnalyticsEventProvider(provider: AnalyticsProvider): AnalyticsEventProvider = provider

    fun provideAnalyticsObserveProvider(provider: AnalyticsProvider): AnalyticsObserveProvider = provider

    /**
     * BottomSheetStateProducer is bound here. It is distinct from ActionsBottomSheetStateProducer
     * above, and each keeps its own pair of interfaces.
     */
    fun provideBottomSheetStateEventProducer(
        provider: BottomSheetStateProducer,
    ): BottomSheetStateEventProducer = provider

    fun provideBottomSheetStateObserveProducer(
        provider: BottomSheetStateProducer,
    ): BottomSheetStateObserveProducer = provider

    /**
     * The episode command provider uses an action interface in place of an event interface, paired
     * with an observe interface.
     */
    fun provideCommandsEpisodeActionProvider(
        provider: CommandsEpisodeProvider,
    ): CommandsEpisodeActionProvider = provider

    fun provideCommandsEpisodeObserveProvider(
        provider: CommandsEpisodeProvider,
    ): CommandsEpisodeObserveProvider = provider

    /**
     * The podcast-level command provider has its own pair of interfaces. It is separate from the
     * episode command provider bound above.
     */
    fun provideCommandsPodcastActionProvider(
        provider: CommandsPodcastProvider,
    ): CommandsPodcastActionProvider = provider

    fun provideCommandsPodcastObserveProvider(
        provider: CommandsPodcastProvider,
    ): CommandsPodcastObserveProvider = provider

    /**
     * The tab index has both a provider pair and a producer pair. CurrentTabIndexProvider and
     * CurrentTabIndexStateProducer are different types, each bound to two interfaces.
     */
    fun provideCurrentTabIndexActionProvider(
        provider: CurrentTabIndexProvider,
    ): CurrentTabIndexActionProvider = provider

    fun provideCurrentTabIndexObserveProvider(
        provider: CurrentTabIndexProvider,
    ): CurrentTabIndexObserveProvider = provider

    fun provideCurrentTabIndexStateEventProducer(
        provider: CurrentTabIndexStateProducer,
    ): CurrentTabIndexStateEventProducer = provider

    fun provideCurrentTabIndexStateObserveProducer(
        provider: CurrentTabIndexStateProducer,
    ): CurrentTabIndexStateObserveProducer = provider

    /**
     * DialogProvider is bound here. DialogStateProducer is bound separately further down under the
     * providePodcastsDialogState functions.
     */
    fun provideDialogEventProvider(provider: DialogProvider): DialogEventProvider = provider

    fun provideDialogObserveProvider(provider: DialogProvider): DialogObserveProvider = provider

    /**
     * DownloadFileProvider is bound to its event and observe interfaces.
     */
    fun provideDownloadFileEventProvider(provider: DownloadFileProvider): DownloadFileEventProvider = provider

    fun provideDownloadFileObserveProvider(provider: DownloadFileProvider): DownloadFileObserveProvider = provider

    /**
     * ContentObserveProvider, bound on the next line, is what provideMainController and
     * provideOpenController read. Whatever ContentProvider emits through its action side is what
     * decides the controller set.
     */
    fun provideInitContentActionProvider(provider: ContentProvider): ContentActionProvider = provider

    fun provideInitContentObserveProvider(provider: ContentProvider): ContentObserveProvider = provider

    /**
     * InitializationAfterLoginProvider is bound to an event interface and an observe interface.
     */
    fun provideInitializationAfterLoginEventProvider(
        provider: InitializationAfterLoginProvider,
    ): InitializationAfterLoginEventProvider = provider

    fun provideInitializationAfterLoginObserveProvider(
        provider: InitializationAfterLoginProvider,
    ): InitializationAfterLoginObserveProvider = provider

    /**
     * LifeCycleProvider is bound to its event and observe interfaces.
     */
    fun provideLifeCycleEventProvider(provider: LifeCycleProvider): LifeCycleEventProvider = provider

    fun provideLifeCycleObserveProvider(provider: LifeCycleProvider): LifeCycleObserveProvider = provider

    /**
     * PodcastEpisodeListProducer is bound to PodcastEpisodeListEventProducer here. The next
     * function binds it to the matching observe interface.
     */
    fun provideListPodcastEpisodeEventProvider(
        provider: PodcastEpisodeListProducer,
    ): PodcastEpisodeListEventProducer = provider

    fun provideListPodcastEpisodeObserveProvider(
        provider: PodcastEpisodeListProducer,
    ): PodcastEpisodeListObserveProducer = provider

    /**
     * LoginProvider is bound to its event and observe interfaces.
     */
    fun provideLoginProviderEventProvider(provider: LoginProvider): LoginEventProvider = provider

    fun provideLoginProviderObserveProvider(provider: LoginProvider): LoginObserveProvider = provider

    /**
     * CurtainCommandsProvider is bound to the curtain event and observe interfaces.
     */
    fun providePodcastCurtainEventProvider(
        provider: CurtainCommandsProvider,
    ): CurtainCommandsEventProvider = provider

    fun providePodcastCurtainObserveProvider(
        provider: CurtainCommandsProvider,
    ): CurtainCommandsObserveProvider = provider

    /**
     * PodcastEpisodeProvider is bound to its event and observe interfaces.
     */
    fun providePodcastEpisodeEventProvider(provider: PodcastEpisodeProvider): PodcastEpisodeEventProvider = provider

    fun providePodcastEpisodeObserveProvider(provider: PodcastEpisodeProvider): PodcastEpisodeObserveProvider = provider

    /**
     * PodcastEpisodeStateProducer is bound twice: here to its observe interface, and further down
     * to its event interface in providePodcastsEpisodeStateEventProducer.
     */
    fun providePodcastEpisodeStateObserveProducer(
        producer: PodcastEpisodeStateProducer,
    ): PodcastEpisodeStateObserveProducer = producer

    /**
     * DialogStateProducer is bound to both of its interfaces.
     */
    fun providePodcastsDialogStateEventProducer(producer: DialogStateProducer): DialogStateEventProducer = producer

    fun providePodcastsDialogStateObserveProducer(producer: DialogStateProducer): DialogStateObserveProducer = producer

    /**
     * This is the event-side binding for PodcastEpisodeStateProducer. Its observe-side binding is
     * in providePodcastEpisodeStateObserveProducer above.
     */
    fun providePodcastsEpisodeStateEventProducer(
        producer: PodcastEpisodeStateProducer,
    ): PodcastEpisodeStateEventProducer = producer

    /**
     * PodcastsProvider and PodcastsStateProducer are separate types. Each is bound to its own
     * event and observe interface.
     */
    fun providePodcastsEventProvider(provider: PodcastsProvider): PodcastsEventProvider = provider

    fun providePodcastsObserveProvider(provider: PodcastsProvider): PodcastsObserveProvider = provider

    fun providePodcastsStateEventProducer(producer: PodcastsStateProducer): PodcastsStateEventProducer = producer

    fun providePodcastsStateObserveProducer(producer: PodcastsStateProducer): PodcastsStateObserveProducer = producer

    /**
     * RateProvider is bound to its event and observe interfaces.
     */
    fun provideRateEventProvider(provider: RateProvider): RateEventProvider = provider

    fun provideRateObserveProvider(provider: RateProvider): RateObserveProvider = provider

    /**
     * ReadWithContentProvider is bound to its event and observe interfaces.
     */
    fun provideReadWithContentEventProvider(
        provider: ReadWithContentProvider,
    ): ReadWithContentEventProvider = provider

    fun provideReadWithContentObserveProvider(
        provider: ReadWithContentProvider,
    ): ReadWithContentObserveProvider = provider

    /**
     * SortTitleProvider is bound to the SortState interfaces, so anything asking for
     * SortStateEventProvider or SortStateObserveProvider receives the SortTitleProvider instance.
     */
    fun provideSortTitleEventProvider(provider: SortTitleProvider): SortStateEventProvider = provider

    fun provideSortTitleProviderObserveProvider(
        provider: SortTitleProvider,
    ): SortStateObserveProvider = provider

    /**
     * WishStateProvider is bound to its event and observe interfaces, following the same pattern
     * as the bindings above.
     */
    fun provideWishStateEventProvider(provider: WishStateProvider): WishStateEventProvider = provider

    fun provideWishStateObserveProvider(provider: WishStateProvider): WishStateObserveProvider = provider
}
