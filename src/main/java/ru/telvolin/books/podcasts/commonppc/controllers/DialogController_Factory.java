/*
 * Assembles DialogController objects from seven injected dependencies: dialog observation,
 * adult-event input, a dialog state producer, a coroutine scope, the output and input podcast APIs
 * and a ComposeClew. The constructor stores the seven providers without calling them. get()
 * resolves all of them and forwards the values to newInstance, which makes the one constructor
 * call. create() is the static way to build the factory from the same seven providers.
 */
package ru.telvolin.books.podcasts.commonppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class DialogController_Factory implements Factory<DialogController> {
  private final Provider<DialogObserveProvider> dialogObserveProvider;

  private final Provider<AdultEventProvider> adultEventProvider;

  private final Provider<DialogStateEventProducer> dialogStateEventProducerProvider;

  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;

  private final Provider<InputPodcastsApi> inputPodcastsApiProvider;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Each provider is kept for the factory's lifetime and is queried only in get(). A factory can
   * therefore be built before any of its dependencies can be produced.
   */
  public DialogController_Factory(Provider<DialogObserveProvider> dialogObserveProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<InputPodcastsApi> inputPodcastsApiProvider, Provider<ComposeClew> clewProvider) {
    this.dialogObserveProvider = dialogObserveProvider;
    this.adultEventProvider = adultEventProvider;
    this.dialogStateEventProducerProvider = dialogStateEventProducerProvider;
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.outputPodcastsApiProvider = outputPodcastsApiProvider;
    this.inputPodcastsApiProvider = inputPodcastsApiProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public DialogController get() {
    // Arguments are evaluated left to right, so the dialog observe provider is asked first and the
    // clew provider last. If any provider throws, the later ones are not called and no controller
    // is built. Each call constructs a separate DialogController. Whether the seven dependencies
    // are shared depends on how their providers are scoped.
    return newInstance(dialogObserveProvider.get(), adultEventProvider.get(), dialogStateEventProducerProvider.get(), podcastsCoroutineScopeProvider.get(), outputPodcastsApiProvider.get(), inputPodcastsApiProvider.get(), clewProvider.get());
  }

  public static DialogController_Factory create(
      Provider<DialogObserveProvider> dialogObserveProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<InputPodcastsApi> inputPodcastsApiProvider, Provider<ComposeClew> clewProvider) {
    return new DialogController_Factory(dialogObserveProvider, adultEventProvider, dialogStateEventProducerProvider, podcastsCoroutineScopeProvider, outputPodcastsApiProvider, inputPodcastsApiProvider, clewProvider);
  }

  /**
   * Usable without a factory when all seven values are already at hand. The argument order matches
   * the DialogController constructor one for one.
   */
  public static DialogController newInstance(DialogObserveProvider dialogObserveProvider,
      AdultEventProvider adultEventProvider,
      DialogStateEventProducer dialogStateEventProducer,
      PodcastsCoroutineScope podcastsCoroutineScope, OutputPodcastsApi outputPodcastsApi,
      InputPodcastsApi inputPodcastsApi, ComposeClew clew) {
    return new DialogController(dialogObserveProvider, adultEventProvider, dialogStateEventProducer, podcastsCoroutineScope, outputPodcastsApi, inputPodcastsApi, clew);
  }
}
