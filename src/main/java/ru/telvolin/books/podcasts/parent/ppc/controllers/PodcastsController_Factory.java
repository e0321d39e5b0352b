/*
 * Builds PodcastsController objects from seventeen providers. They cover the coroutine scope, the
 * input, output and rate-state APIs, and a set of observe providers, event providers and one
 * state-event producer. The constructor or create keeps the providers in final fields. Each get()
 * asks every provider once, in declaration order, and passes the results to newInstance, which
 * constructs the controller. Callers that already hold the dependencies can use newInstance
 * directly and skip the providers. Keep the parameter order the same in the constructor, create,
 * get and newInstance. Each of them lists the same seventeen dependencies in the same sequence,
 * matched by position.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.RateStateApi;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

/**
 * Factory is a javax.inject.Provider of PodcastsController, so this object can stand in wherever
 * such a provider is injected.
 */
public final class PodcastsController_Factory implements Factory<PodcastsController> {
  /**
   * Each field holds the provider for one controller constructor argument, in the order
   * newInstance takes them. None is changed after construction.
   */
  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  private final Provider<InputPodcastsApi> inputPodcastsApiProvider;

  /**
   * The rate-state API is passed to the controller as its third argument, between the input and
   * output podcast APIs.
   */
  private final Provider<RateStateApi> rateStateApiProvider;

  private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;

  private final Provider<PodcastsEventProvider> podcastsEventProvider;

  private final Provider<PodcastsObserveProvider> podcastsObserveProvider;

  private final Provider<WishStateObserveProvider> wishStateObserveProvider;

  private final Provider<ReadWithContentObserveProvider> readWithContentObserveProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  private final Provider<RateObserveProvider> rateObserveProvider;

  private final Provider<RateEventProvider> rateEventProvider;

  private final Provider<AdultObserveProvider> adultObserveProvider;

  private final Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider;

  /**
   * This one comes from the producers package, unlike the other observe and event providers. It
   * reaches the controller as the fourteenth argument.
   */
  private final Provider<PodcastsStateEventProducer> podcastsStateEventProducerProvider;

  private final Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider;

  /**
   * The episode-list factory also takes a ContentObserveProvider. Whether both controllers get the
   * same instance depends on the provider passed in, not on this class.
   */
  private final Provider<ContentObserveProvider> initContentObserveProvider;

  private final Provider<AnalyticsEventProvider> analyticsEventProvider;

  /**
   * Stores the providers as given. Nothing is called or checked at this point, so building the
   * factory costs only seventeen assignments. A null provider only shows up as a
   * NullPointerException when get() reaches it.
   */
  public PodcastsController_Factory(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<PodcastsEventProvider> podcastsEventProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<WishStateObserveProvider> wishStateObserveProvider,
      Provider<ReadWithContentObserveProvider> readWithContentObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<RateObserveProvider> rateObserveProvider,
      Provider<RateEventProvider> rateEventProvider,
      Provider<AdultObserveProvider> adultObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<PodcastsStateEventProducer> podcastsStateEventProducerProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider,
      Provider<ContentObserveProvider> initContentObserveProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider) {
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.inputPodcastsApiProvider = inputPodcastsApiProvider;
    this.rateStateApiProvider = rateStateApiProvider;
    this.outputPodcastsApiProvider = outputPodcastsApiProvider;
    this.podcastsEventProvider = podcastsEventProvider;
    this.podcastsObserveProvider = podcastsObserveProvider;
    this.wishStateObserveProvider = wishStateObserveProvider;
    this.readWithContentObserveProvider = readWithContentObserveProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.rateObserveProvider = rateObserveProvider;
    this.rateEventProvider = rateEventProvider;
    this.adultObserveProvider = adultObserveProvider;
    this.initializationAfterLoginEventProvider = initializationAfterLoginEventProvider;
    this.podcastsStateEventProducerProvider = podcastsStateEventProducerProvider;
    this.curtainCommandsObserveProvider = curtainCommandsObserveProvider;
    this.initContentObserveProvider = initContentObserveProvider;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  @Override
  public PodcastsController get() {
    // One get() call makes seventeen provider calls and then one constructor call. Arguments are
    // evaluated left to right, so the scope provider is asked first and the analytics provider
    // last. An exception from any provider stops the rest and no controller is returned. The
    // controller is always new, but its dependencies are whatever the providers return, possibly
    // shared objects.
    return newInstance(podcastsCoroutineScopeProvider.get(), inputPodcastsApiProvider.get(), rateStateApiProvider.get(), outputPodcastsApiProvider.get(), podcastsEventProvider.get(), podcastsObserveProvider.get(), wishStateObserveProvider.get(), readWithContentObserveProvider.get(), dialogEventProvider.get(), rateObserveProvider.get(), rateEventProvider.get(), adultObserveProvider.get(), initializationAfterLoginEventProvider.get(), podcastsStateEventProducerProvider.get(), curtainCommandsObserveProvider.get(), initContentObserveProvider.get(), analyticsEventProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same seventeen providers in the same order. It
   * returns a fresh factory each time and does not cache it.
   */
  public static PodcastsController_Factory create(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<PodcastsEventProvider> podcastsEventProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<WishStateObserveProvider> wishStateObserveProvider,
      Provider<ReadWithContentObserveProvider> readWithContentObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<RateObserveProvider> rateObserveProvider,
      Provider<RateEventProvider> rateEventProvider,
      Provider<AdultObserveProvider> adultObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<PodcastsStateEventProducer> podcastsStateEventProducerProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider,
      Provider<ContentObserveProvider> initContentObserveProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider) {
    return new PodcastsController_Factory(podcastsCoroutineScopeProvider, inputPodcastsApiProvider, rateStateApiProvider, outputPodcastsApiProvider, podcastsEventProvider, podcastsObserveProvider, wishStateObserveProvider, readWithContentObserveProvider, dialogEventProvider, rateObserveProvider, rateEventProvider, adultObserveProvider, initializationAfterLoginEventProvider, podcastsStateEventProducerProvider, curtainCommandsObserveProvider, initContentObserveProvider, analyticsEventProvider);
  }

  /**
   * Forwards each argument unchanged to the PodcastsController constructor. The parameter here
   * named initContentObserveProvider fills the sixteenth constructor slot. Some parameters, such
   * as rateEventProvider and adultObserveProvider, are the dependency objects themselves, not
   * javax.inject providers.
   */
  public static PodcastsController newInstance(
      PodcastsCoroutineScope podcastsCoroutineScope, InputPodcastsApi inputPodcastsApi,
      RateStateApi rateStateApi, OutputPodcastsApi outputPodcastsApi,
      PodcastsEventProvider podcastsEventProvider, PodcastsObserveProvider podcastsObserveProvider,
      WishStateObserveProvider wishStateObserveProvider,
      ReadWithContentObserveProvider readWithContentObserveProvider,
      DialogEventProvider dialogEventProvider, RateObserveProvider rateObserveProvider,
      RateEventProvider rateEventProvider, AdultObserveProvider adultObserveProvider,
      InitializationAfterLoginEventProvider initializationAfterLoginEventProvider,
      PodcastsStateEventProducer podcastsStateEventProducer,
      CurtainCommandsObserveProvider curtainCommandsObserveProvider,
      ContentObserveProvider initContentObserveProvider,
      AnalyticsEventProvider analyticsEventProvider) {
    return new PodcastsController(podcastsCoroutineScope, inputPodcastsApi, rateStateApi, outputPodcastsApi, podcastsEventProvider, podcastsObserveProvider, wishStateObserveProvider, readWithContentObserveProvider, dialogEventProvider, rateObserveProvider, rateEventProvider, adultObserveProvider, initializationAfterLoginEventProvider, podcastsStateEventProducer, curtainCommandsObserveProvider, initContentObserveProvider, analyticsEventProvider);
  }
}
