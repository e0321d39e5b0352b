/*
 * Supplies EpisodeDialogController instances to Dagger from eight Providers, including both the
 * input and the output podcasts APIs and a dialog state event producer. Construction only stores
 * the Providers. get() resolves all eight and passes them to newInstance, which calls the
 * controller's constructor, so each get() yields a new controller.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

/**
 * Because Dagger's Factory is a javax.inject Provider, this object can be injected wherever a
 * Provider of EpisodeDialogController is expected.
 */
public final class EpisodeDialogController_Factory implements Factory<EpisodeDialogController> {
    private final Provider<AdultEventProvider> adultEventProvider;
    private final Provider<ComposeClew> clewProvider;
    private final Provider<DialogObserveProvider> dialogObserveProvider;
    private final Provider<DialogStateEventProducer> dialogStateEventProducerProvider;
    private final Provider<PodcastEpisodeObserveProvider> episodeObserveProvider;
    private final Provider<InputPodcastsApi> inputPodcastsApiProvider;
    private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;
    private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

    /**
     * Parameter order matches create and the controller's constructor, not the field declaration
     * order. The Providers are stored without null checks, so a missing one fails only inside
     * get().
     */
    public EpisodeDialogController_Factory(Provider<DialogObserveProvider> dialogObserveProvider, Provider<AdultEventProvider> adultEventProvider, Provider<DialogStateEventProducer> dialogStateEventProducer, Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider, Provider<OutputPodcastsApi> outputPodcastsApiProvider, Provider<InputPodcastsApi> inputPodcastsApiProvider, Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<ComposeClew> clewProvider) {
        this.dialogObserveProvider = dialogObserveProvider;
        this.adultEventProvider = adultEventProvider;
        // The parameter dialogStateEventProducer is itself a Provider; it is kept in
        // dialogStateEventProducerProvider and unwrapped only in get().
        this.dialogStateEventProducerProvider = dialogStateEventProducer;
        this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
        this.outputPodcastsApiProvider = outputPodcastsApiProvider;
        this.inputPodcastsApiProvider = inputPodcastsApiProvider;
        this.episodeObserveProvider = episodeObserveProvider;
        this.clewProvider = clewProvider;
    }

    @Override // javax.inject.Provider
    public EpisodeDialogController get() {
        // On every call all eight Providers are queried afresh, in exactly the parameter order of
        // newInstance. Two controllers obtained from one factory share a dependency only if its
        // Provider returns the same object each time.
        return newInstance(this.dialogObserveProvider.get(), this.adultEventProvider.get(), this.dialogStateEventProducerProvider.get(), this.podcastsCoroutineScopeProvider.get(), this.outputPodcastsApiProvider.get(), this.inputPodcastsApiProvider.get(), this.episodeObserveProvider.get(), this.clewProvider.get());
    }

    /**
     * Static equivalent of the constructor with an identical parameter list; each call builds a
     * new factory around the given Providers.
     */
    public static EpisodeDialogController_Factory create(Provider<DialogObserveProvider> dialogObserveProvider, Provider<AdultEventProvider> adultEventProvider, Provider<DialogStateEventProducer> dialogStateEventProducer, Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider, Provider<OutputPodcastsApi> outputPodcastsApiProvider, Provider<InputPodcastsApi> inputPodcastsApiProvider, Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<ComposeClew> clewProvider) {
        return new EpisodeDialogController_Factory(dialogObserveProvider, adultEventProvider, dialogStateEventProducer, podcastsCoroutineScopeProvider, outputPodcastsApiProvider, inputPodcastsApiProvider, episodeObserveProvider, clewProvider);
    }

    /**
     * Direct construction path that takes resolved dependencies instead of Providers; get()
     * funnels through here, so the argument order is kept in one place.
     */
    public static EpisodeDialogController newInstance(DialogObserveProvider dialogObserveProvider, AdultEventProvider adultEventProvider, DialogStateEventProducer dialogStateEventProducer, PodcastsCoroutineScope podcastsCoroutineScope, OutputPodcastsApi outputPodcastsApi, InputPodcastsApi inputPodcastsApi, PodcastEpisodeObserveProvider episodeObserveProvider, ComposeClew clew) {
        return new EpisodeDialogController(dialogObserveProvider, adultEventProvider, dialogStateEventProducer, podcastsCoroutineScope, outputPodcastsApi, inputPodcastsApi, episodeObserveProvider, clew);
    }
}
