/*
 * Builds RateController objects from eight providers: observe providers for podcasts, login and
 * post-login initialization, the post-login initialization and rate event providers, and the
 * input, rate-state and output podcast APIs. The constructor or create stores the providers. get()
 * draws one value from each and passes them to newInstance, which calls the controller's
 * constructor. Unlike the other controller factories here, the observe and event providers come
 * first and the three APIs last.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.RateStateApi;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider;

/**
 * Factory is a javax.inject.Provider, so this object can be injected wherever a provider of
 * RateController is needed.
 */
public final class RateController_Factory implements Factory<RateController> {
  private final Provider<PodcastsObserveProvider> podcastsObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  /**
   * The controller takes both the observe and the event provider for initialization after login,
   * as two separate arguments in this order.
   */
  private final Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider;

  private final Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider;

  private final Provider<RateEventProvider> rateEventProvider;

  private final Provider<InputPodcastsApi> inputPodcastApiProvider;

  private final Provider<RateStateApi> rateStateApiProvider;

  private final Provider<OutputPodcastsApi> outputPodcastApiProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so the order in which providers
   * are set up does not matter here.
   */
  public RateController_Factory(Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<RateEventProvider> rateEventProvider,
      Provider<InputPodcastsApi> inputPodcastApiProvider,
      Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider) {
    this.podcastsObserveProvider = podcastsObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.initializationAfterLoginObserveProvider = initializationAfterLoginObserveProvider;
    this.initializationAfterLoginEventProvider = initializationAfterLoginEventProvider;
    this.rateEventProvider = rateEventProvider;
    this.inputPodcastApiProvider = inputPodcastApiProvider;
    this.rateStateApiProvider = rateStateApiProvider;
    this.outputPodcastApiProvider = outputPodcastApiProvider;
  }

  @Override
  public RateController get() {
    // Arguments are evaluated left to right, so the podcasts observe provider is asked first and
    // the output API provider last. A throwing provider stops the call before the controller is
    // built. Each call returns a new RateController.
    return newInstance(podcastsObserveProvider.get(), loginObserveProvider.get(), initializationAfterLoginObserveProvider.get(), initializationAfterLoginEventProvider.get(), rateEventProvider.get(), inputPodcastApiProvider.get(), rateStateApiProvider.get(), outputPodcastApiProvider.get());
  }

  public static RateController_Factory create(
      Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<InitializationAfterLoginObserveProvider> initializationAfterLoginObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<RateEventProvider> rateEventProvider,
      Provider<InputPodcastsApi> inputPodcastApiProvider,
      Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider) {
    return new RateController_Factory(podcastsObserveProvider, loginObserveProvider, initializationAfterLoginObserveProvider, initializationAfterLoginEventProvider, rateEventProvider, inputPodcastApiProvider, rateStateApiProvider, outputPodcastApiProvider);
  }

  /**
   * Passes the values through in order to the controller constructor. The fourth and fifth
   * parameters keep their "Provider" suffix even though they receive the dependencies themselves.
   */
  public static RateController newInstance(PodcastsObserveProvider podcastsObserve,
      LoginObserveProvider loginObserve,
      InitializationAfterLoginObserveProvider initializationAfterLoginObserve,
      InitializationAfterLoginEventProvider initializationAfterLoginEventProvider,
      RateEventProvider rateEventProvider, InputPodcastsApi inputApi, RateStateApi rateStateApi,
      OutputPodcastsApi outputApi) {
    return new RateController(podcastsObserve, loginObserve, initializationAfterLoginObserve, initializationAfterLoginEventProvider, rateEventProvider, inputApi, rateStateApi, outputApi);
  }
}
