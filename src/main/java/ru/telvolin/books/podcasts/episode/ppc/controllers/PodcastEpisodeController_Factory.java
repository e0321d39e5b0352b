/*
 * Supplies PodcastEpisodeController instances to Dagger from seventeen Providers. They include the
 * coroutine scope, the content, rate, adult, episode, wish state, curtain command and download
 * observers, the episode, dialog, rate, initialization-after-login and analytics event providers,
 * the input and output podcasts APIs, RateStateApi and an episode state event producer. Building
 * the factory only stores these Providers. get() resolves all of them and passes the values to
 * newInstance, which calls the controller's constructor, so each get() returns a new controller.
 * Which dependencies are shared between controllers depends entirely on what each Provider
 * returns.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.RateStateApi;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateEventProducer;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeEventProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

/**
 * As a Dagger Factory this class is also a javax.inject Provider, so the component can inject it
 * wherever PodcastEpisodeController instances are needed on demand.
 */
public final class PodcastEpisodeController_Factory implements Factory<PodcastEpisodeController> {
    private final Provider<AdultObserveProvider> adultObserveProvider;
    private final Provider<AnalyticsEventProvider> analyticsEventProvider;
    private final Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider;
    private final Provider<DialogEventProvider> dialogEventProvider;
    private final Provider<DownloadFileObserveProvider> downloadFileObserveProvider;
    /**
     * Holds the Provider of ContentObserveProvider under the name initContentObserveProvider; the
     * same name is used for the matching parameter in create and newInstance.
     */
    private final Provider<ContentObserveProvider> initContentObserveProvider;
    private final Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider;
    private final Provider<InputPodcastsApi> inputPodcastsApiProvider;
    private final Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider;
    /**
     * Provider of the episode state event producer; the constructor receives it as
     * podcastEpisodeStateEventProducer and stores it here under the Provider-suffixed name.
     */
    private final Provider<PodcastEpisodeStateEventProducer> podcastEpisodeStateEventProducerProvider;
    private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;
    /**
     * Despite the name podcastsEventProvider, this field holds a Provider of
     * PodcastEpisodeEventProvider.
     */
    private final Provider<PodcastEpisodeEventProvider> podcastsEventProvider;
    private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;
    private final Provider<RateObserveProvider> rateObserveProvider;
    private final Provider<RateEventProvider> rateEventProvider;
    private final Provider<RateStateApi> rateStateApiProvider;
    private final Provider<WishStateObserveProvider> wishStateObserveProvider;

    /**
     * Parameters come in the controller's constructor order, starting with the coroutine scope and
     * ending with the analytics provider, and create mirrors that order exactly. The field
     * declarations above use a different order, which has no effect. No argument is null-checked,
     * so a null Provider is only noticed as a NullPointerException once get() dereferences it.
     */
    public PodcastEpisodeController_Factory(Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider, Provider<ContentObserveProvider> initContentObserveProvider, Provider<InputPodcastsApi> inputPodcastsApi, Provider<OutputPodcastsApi> outputPodcastsApi, Provider<PodcastEpisodeEventProvider> podcastsEventProvider, Provider<RateObserveProvider> rateObserveProvider, Provider<AdultObserveProvider> adultObserveProvider, Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider, Provider<PodcastEpisodeStateEventProducer> podcastEpisodeStateEventProducer, Provider<WishStateObserveProvider> wishStateObserveProvider, Provider<DialogEventProvider> dialogEventProvider, Provider<RateEventProvider> rateEventProvider, Provider<RateStateApi> rateStateApi, Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider, Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider, Provider<DownloadFileObserveProvider> downloadFileObserveProvider, Provider<AnalyticsEventProvider> analyticsEventProvider) {
        this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
        this.initContentObserveProvider = initContentObserveProvider;
        // The parameters inputPodcastsApi and outputPodcastsApi are Providers, not the APIs
        // themselves, and are stored under Provider-suffixed field names.
        this.inputPodcastsApiProvider = inputPodcastsApi;
        this.outputPodcastsApiProvider = outputPodcastsApi;
        this.podcastsEventProvider = podcastsEventProvider;
        this.rateObserveProvider = rateObserveProvider;
        this.adultObserveProvider = adultObserveProvider;
        this.podcastEpisodeObserveProvider = podcastEpisodeObserveProvider;
        this.podcastEpisodeStateEventProducerProvider = podcastEpisodeStateEventProducer;
        this.wishStateObserveProvider = wishStateObserveProvider;
        this.dialogEventProvider = dialogEventProvider;
        this.rateEventProvider = rateEventProvider;
        // The rateStateApi parameter is likewise a Provider, kept as rateStateApiProvider and
        // unwrapped only in get().
        this.rateStateApiProvider = rateStateApi;
        this.initializationAfterLoginEventProvider = initializationAfterLoginEventProvider;
        this.curtainCommandsObserveProvider = curtainCommandsObserveProvider;
        this.downloadFileObserveProvider = downloadFileObserveProvider;
        this.analyticsEventProvider = analyticsEventProvider;
    }

    @Override // javax.inject.Provider
    public PodcastEpisodeController get() {
        // Every call invokes all seventeen Provider.get() methods again, left to right, in the
        // exact order of newInstance's parameters, then hands the results over in one step. A
        // controller built this way never receives a dependency resolved for an earlier controller
        // unless its Provider itself returns the same object.
        return newInstance(this.podcastsCoroutineScopeProvider.get(), this.initContentObserveProvider.get(), this.inputPodcastsApiProvider.get(), this.outputPodcastsApiProvider.get(), this.podcastsEventProvider.get(), this.rateObserveProvider.get(), this.adultObserveProvider.get(), this.podcastEpisodeObserveProvider.get(), this.podcastEpisodeStateEventProducerProvider.get(), this.wishStateObserveProvider.get(), this.dialogEventProvider.get(), this.rateEventProvider.get(), this.rateStateApiProvider.get(), this.initializationAfterLoginEventProvider.get(), this.curtainCommandsObserveProvider.get(), this.downloadFileObserveProvider.get(), this.analyticsEventProvider.get());
    }

    /**
     * Static equivalent of the constructor with the identical seventeen-parameter order; each call
     * returns a new factory wrapping the given Providers.
     */
    public static PodcastEpisodeController_Factory create(Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider, Provider<ContentObserveProvider> initContentObserveProvider, Provider<InputPodcastsApi> inputPodcastsApi, Provider<OutputPodcastsApi> outputPodcastsApi, Provider<PodcastEpisodeEventProvider> podcastsEventProvider, Provider<RateObserveProvider> rateObserveProvider, Provider<AdultObserveProvider> adultObserveProvider, Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider, Provider<PodcastEpisodeStateEventProducer> podcastEpisodeStateEventProducer, Provider<WishStateObserveProvider> wishStateObserveProvider, Provider<DialogEventProvider> dialogEventProvider, Provider<RateEventProvider> rateEventProvider, Provider<RateStateApi> rateStateApi, Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider, Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider, Provider<DownloadFileObserveProvider> downloadFileObserveProvider, Provider<AnalyticsEventProvider> analyticsEventProvider) {
        return new PodcastEpisodeController_Factory(podcastsCoroutineScopeProvider, initContentObserveProvider, inputPodcastsApi, outputPodcastsApi, podcastsEventProvider, rateObserveProvider, adultObserveProvider, podcastEpisodeObserveProvider, podcastEpisodeStateEventProducer, wishStateObserveProvider, dialogEventProvider, rateEventProvider, rateStateApi, initializationAfterLoginEventProvider, curtainCommandsObserveProvider, downloadFileObserveProvider, analyticsEventProvider);
    }

    /**
     * Builds a controller directly from already-resolved dependencies, with no Providers involved,
     * and passes them to the constructor in the same order. get() delegates here, so the mapping
     * from arguments to constructor slots is kept in this one method.
     */
    public static PodcastEpisodeController newInstance(PodcastsCoroutineScope podcastsCoroutineScope, ContentObserveProvider initContentObserveProvider, InputPodcastsApi inputPodcastsApi, OutputPodcastsApi outputPodcastsApi, PodcastEpisodeEventProvider podcastsEventProvider, RateObserveProvider rateObserveProvider, AdultObserveProvider adultObserveProvider, PodcastEpisodeObserveProvider podcastEpisodeObserveProvider, PodcastEpisodeStateEventProducer podcastEpisodeStateEventProducer, WishStateObserveProvider wishStateObserveProvider, DialogEventProvider dialogEventProvider, RateEventProvider rateEventProvider, RateStateApi rateStateApi, InitializationAfterLoginEventProvider initializationAfterLoginEventProvider, CurtainCommandsObserveProvider curtainCommandsObserveProvider, DownloadFileObserveProvider downloadFileObserveProvider, AnalyticsEventProvider analyticsEventProvider) {
        return new PodcastEpisodeController(podcastsCoroutineScope, initContentObserveProvider, inputPodcastsApi, outputPodcastsApi, podcastsEventProvider, rateObserveProvider, adultObserveProvider, podcastEpisodeObserveProvider, podcastEpisodeStateEventProducer, wishStateObserveProvider, dialogEventProvider, rateEventProvider, rateStateApi, initializationAfterLoginEventProvider, curtainCommandsObserveProvider, downloadFileObserveProvider, analyticsEventProvider);
    }
}
