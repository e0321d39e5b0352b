/*
 * Supplies EpisodeRateController instances to Dagger from eight Providers: episode and login
 * observers, both observe and event providers for initialization after login, a rate event
 * provider, the input and output podcasts APIs, and RateStateApi. The constructor and create only
 * keep the Providers. get() resolves them and passes the values to newInstance, which calls the
 * controller's constructor, so every get() produces a new controller.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.RateStateApi;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider;

/**
 * Implements Dagger's Factory, so this class acts as a javax.inject Provider that yields a new
 * EpisodeRateController on each request.
 */
public final class EpisodeRateController_Factory implements Factory<EpisodeRateController> {
    private final Provider<PodcastEpisodeObserveProvider> episodeObserveProvider;
    private final Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider;
    private final Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider;
    private final Provider<InputPodcastsApi> inputPodcastApiProvider;
    private final Provider<LoginObserveProvider> loginObserveProvider;
    private final Provider<OutputPodcastsApi> outputPodcastApiProvider;
    private final Provider<RateEventProvider> rateEventProvider;
    private final Provider<RateStateApi> rateStateApiProvider;

    /**
     * Parameters follow the controller's constructor order: the input API comes before
     * RateStateApi and the output API comes last. Fields are declared in another order, and only
     * this order matters to callers. No Provider is null-checked, so a null one fails later inside
     * get().
     */
    public EpisodeRateController_Factory(Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<LoginObserveProvider> loginObserveProvider, Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider, Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider, Provider<RateEventProvider> rateEventProvider, Provider<InputPodcastsApi> inputPodcastApiProvider, Provider<RateStateApi> rateStateApiProvider, Provider<OutputPodcastsApi> outputPodcastApiProvider) {
        this.episodeObserveProvider = episodeObserveProvider;
        this.loginObserveProvider = loginObserveProvider;
        this.initializationAfterLoginObserveProvider = initializationAfterLoginObserveProvider;
        this.initializationAfterLoginEventProvider = initializationAfterLoginEventProvider;
        this.rateEventProvider = rateEventProvider;
        this.inputPodcastApiProvider = inputPodcastApiProvider;
        this.rateStateApiProvider = rateStateApiProvider;
        this.outputPodcastApiProvider = outputPodcastApiProvider;
    }

    @Override // javax.inject.Provider
    public EpisodeRateController get() {
        // Each call resolves all eight Providers afresh, left to right, matching newInstance
        // parameter by parameter. Whether the controller shares the rate state or APIs with others
        // depends on what those Providers return.
        return newInstance(this.episodeObserveProvider.get(), this.loginObserveProvider.get(), this.initializationAfterLoginObserveProvider.get(), this.initializationAfterLoginEventProvider.get(), this.rateEventProvider.get(), this.inputPodcastApiProvider.get(), this.rateStateApiProvider.get(), this.outputPodcastApiProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same parameter order; each call yields a
     * separate factory.
     */
    public static EpisodeRateController_Factory create(Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<LoginObserveProvider> loginObserveProvider, Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider, Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider, Provider<RateEventProvider> rateEventProvider, Provider<InputPodcastsApi> inputPodcastApiProvider, Provider<RateStateApi> rateStateApiProvider, Provider<OutputPodcastsApi> outputPodcastApiProvider) {
        return new EpisodeRateController_Factory(episodeObserveProvider, loginObserveProvider, initializationAfterLoginObserveProvider, initializationAfterLoginEventProvider, rateEventProvider, inputPodcastApiProvider, rateStateApiProvider, outputPodcastApiProvider);
    }

    /**
     * Constructs a controller straight from resolved dependencies without touching any Provider;
     * get() routes through here, so the constructor argument order is kept in one place.
     */
    public static EpisodeRateController newInstance(PodcastEpisodeObserveProvider episodeObserveProvider, LoginObserveProvider loginObserveProvider, InitializationAfterLoginObserveProvider initializationAfterLoginObserveProvider, InitializationAfterLoginEventProvider initializationAfterLoginEventProvider, RateEventProvider rateEventProvider, InputPodcastsApi inputPodcastApi, RateStateApi rateStateApi, OutputPodcastsApi outputPodcastApi) {
        return new EpisodeRateController(episodeObserveProvider, loginObserveProvider, initializationAfterLoginObserveProvider, initializationAfterLoginEventProvider, rateEventProvider, inputPodcastApi, rateStateApi, outputPodcastApi);
    }
}
