/*
 * Supplies EpisodeCurtainCommandsController instances to Dagger from seven Providers, one for each
 * constructor dependency. The constructor and create only store the Providers, so building this
 * factory resolves nothing. Later, get() pulls one value from each Provider and passes them to
 * newInstance, which calls the controller's constructor. Every get() therefore returns a new
 * controller; whether its dependencies are shared between controllers depends on what each
 * Provider returns.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsEventProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

/**
 * As a Dagger Factory this class is also a javax.inject Provider, so a component can hand it to
 * anything that needs an EpisodeCurtainCommandsController on demand.
 */
public final class EpisodeCurtainCommandsController_Factory implements Factory<EpisodeCurtainCommandsController> {
    private final Provider<AnalyticsEventProvider> analyticsEventProvider;
    private final Provider<BookWishService> bookWishServiceProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider;
    private final Provider<PodcastEpisodeObserveProvider> episodeObserveProvider;
    private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;
    private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

    /**
     * Parameters come in the controller's constructor order, not the field declaration order
     * above, and create uses the same order. No argument is null-checked, so a null Provider shows
     * up only as a NullPointerException when get() runs.
     */
    public EpisodeCurtainCommandsController_Factory(Provider<OutputPodcastsApi> outputPodcastsApi, Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider, Provider<BookWishService> bookWishServiceProvider, Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider, Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<AnalyticsEventProvider> analyticsEventProvider, Provider<ComposeClew> clewProvider) {
        // The parameter outputPodcastsApi is a Provider, not the API itself; it is stored under
        // outputPodcastsApiProvider.
        this.outputPodcastsApiProvider = outputPodcastsApi;
        this.curtainCommandsEventProvider = curtainCommandsEventProvider;
        this.bookWishServiceProvider = bookWishServiceProvider;
        this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
        this.episodeObserveProvider = episodeObserveProvider;
        this.analyticsEventProvider = analyticsEventProvider;
        this.clewProvider = clewProvider;
    }

    @Override // javax.inject.Provider
    public EpisodeCurtainCommandsController get() {
        // Each call runs all seven Provider.get() methods again, left to right, in the order
        // newInstance expects, so every dependency is resolved anew for each controller.
        return newInstance(this.outputPodcastsApiProvider.get(), this.curtainCommandsEventProvider.get(), this.bookWishServiceProvider.get(), this.podcastsCoroutineScopeProvider.get(), this.episodeObserveProvider.get(), this.analyticsEventProvider.get(), this.clewProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same parameter order; each call returns a
     * separate factory.
     */
    public static EpisodeCurtainCommandsController_Factory create(Provider<OutputPodcastsApi> outputPodcastsApi, Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider, Provider<BookWishService> bookWishServiceProvider, Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider, Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<AnalyticsEventProvider> analyticsEventProvider, Provider<ComposeClew> clewProvider) {
        return new EpisodeCurtainCommandsController_Factory(outputPodcastsApi, curtainCommandsEventProvider, bookWishServiceProvider, podcastsCoroutineScopeProvider, episodeObserveProvider, analyticsEventProvider, clewProvider);
    }

    /**
     * Builds a controller from dependencies that are already resolved, with no Providers involved;
     * get() delegates here, so the argument order is kept in one place.
     */
    public static EpisodeCurtainCommandsController newInstance(OutputPodcastsApi outputPodcastsApi, CurtainCommandsEventProvider curtainCommandsEventProvider, BookWishService bookWishService, PodcastsCoroutineScope podcastsCoroutineScope, PodcastEpisodeObserveProvider episodeObserveProvider, AnalyticsEventProvider analyticsEventProvider, ComposeClew clew) {
        return new EpisodeCurtainCommandsController(outputPodcastsApi, curtainCommandsEventProvider, bookWishService, podcastsCoroutineScope, episodeObserveProvider, analyticsEventProvider, clew);
    }
}
