/*
 * Creates PodcastCurtainCommandsController objects from six dependencies: OutputPodcastsApi, a
 * curtain commands event provider, BookWishService, PodcastsCoroutineScope, a podcasts observer
 * and ComposeClew. get() resolves the six javax.inject.Provider fields in that order and hands the
 * values to newInstance, which calls the controller constructor. create() offers the same
 * construction as the public constructor. newInstance lets callers pass resolved values directly.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class PodcastCurtainCommandsController_Factory implements Factory<PodcastCurtainCommandsController> {
  /**
   * The output API comes first here, while CommandsPodcastController_Factory takes the coroutine
   * scope first. Each factory follows its own controller's parameter order.
   */
  private final Provider<OutputPodcastsApi> outputPodcastsApiProvider;

  private final Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * The coroutine scope is resolved fourth, after the BookWishService, and becomes the
   * controller's fourth argument.
   */
  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  private final Provider<PodcastsObserveProvider> podcastsObserveProvider;

  /**
   * ComposeClew is the final argument, matching its place in CommandsPodcastController_Factory.
   */
  private final Provider<ComposeClew> clewProvider;

  public PodcastCurtainCommandsController_Factory(
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider, Provider<ComposeClew> clewProvider) {
    this.outputPodcastsApiProvider = outputPodcastsApiProvider;
    this.curtainCommandsEventProvider = curtainCommandsEventProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.podcastsObserveProvider = podcastsObserveProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public PodcastCurtainCommandsController get() {
    // Every call resolves all six providers afresh and builds a separate controller; the factory
    // holds no controller it has created.
    return newInstance(outputPodcastsApiProvider.get(), curtainCommandsEventProvider.get(), bookWishServiceProvider.get(), podcastsCoroutineScopeProvider.get(), podcastsObserveProvider.get(), clewProvider.get());
  }

  public static PodcastCurtainCommandsController_Factory create(
      Provider<OutputPodcastsApi> outputPodcastsApiProvider,
      Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider, Provider<ComposeClew> clewProvider) {
    // Returns a new factory per call rather than a shared one, unlike the holder-based factories
    // that take no providers.
    return new PodcastCurtainCommandsController_Factory(outputPodcastsApiProvider, curtainCommandsEventProvider, bookWishServiceProvider, podcastsCoroutineScopeProvider, podcastsObserveProvider, clewProvider);
  }

  public static PodcastCurtainCommandsController newInstance(OutputPodcastsApi outputPodcastsApi,
      CurtainCommandsEventProvider curtainCommandsEventProvider,
      BookWishService bookWishService, PodcastsCoroutineScope podcastsCoroutineScope,
      PodcastsObserveProvider podcastsObserveProvider, ComposeClew clew) {
    // Values pass straight through, in the order received, with no checks.
    return new PodcastCurtainCommandsController(outputPodcastsApi, curtainCommandsEventProvider, bookWishService, podcastsCoroutineScope, podcastsObserveProvider, clew);
  }
}
