/*
 * Assembles CommandsPodcastController objects from eleven dependencies, among them a
 * PodcastsCoroutineScope, several event and observe providers, the OutputPodcastsApi, a
 * BookWishService and a ComposeClew. Each dependency is held as a javax.inject.Provider. get()
 * resolves all eleven in the fixed order of the controller constructor and passes them to
 * newInstance. The static create() builds a factory from the same providers as the constructor,
 * and newInstance accepts already-resolved values so callers can skip the providers. No state is
 * kept besides the final provider references.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class CommandsPodcastController_Factory implements Factory<CommandsPodcastController> {
  /**
   * First in both the field list and the constructor argument order, so get() resolves it before
   * every other dependency.
   */
  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  /**
   * Second argument to the controller. The same PodcastsObserveProvider type is also requested by
   * the other controller factories here, each through its own provider reference.
   */
  private final Provider<PodcastsObserveProvider> podcastObserveProvider;

  private final Provider<CommandsPodcastObserveProvider> commandsPodcastObserveProvider;

  private final Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider;

  /**
   * Sort state comes in through two separate dependencies, SortStateEventProvider and
   * SortStateObserveProvider, passed fifth and sixth. Keep them in that order when editing.
   */
  private final Provider<SortStateEventProvider> sortStateEventProvider;

  private final Provider<SortStateObserveProvider> sortStateObserveProvider;

  private final Provider<AnalyticsEventProvider> analyticsEventProvider;

  private final Provider<OutputPodcastsApi> outputPodcastApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ActionsBottomSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider;

  /**
   * ComposeClew comes last in every argument list of this class. Adding a dependency means
   * updating the field, constructor, get(), create() and newInstance together.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Only stores the references: no provider is called here, so nothing is resolved until get().
   */
  public CommandsPodcastController_Factory(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<PodcastsObserveProvider> podcastObserveProvider,
      Provider<CommandsPodcastObserveProvider> commandsPodcastObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<SortStateEventProvider> sortStateEventProvider,
      Provider<SortStateObserveProvider> sortStateObserveProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ActionsBottomSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider,
      Provider<ComposeClew> clewProvider) {
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.podcastObserveProvider = podcastObserveProvider;
    this.commandsPodcastObserveProvider = commandsPodcastObserveProvider;
    this.bottomSheetStateEventProducerProvider = bottomSheetStateEventProducerProvider;
    this.sortStateEventProvider = sortStateEventProvider;
    this.sortStateObserveProvider = sortStateObserveProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.outputPodcastApiProvider = outputPodcastApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.actionsBottomSheetStateEventProducerProvider = actionsBottomSheetStateEventProducerProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public CommandsPodcastController get() {
    // Calls get() on all eleven providers on each invocation, in constructor order. A new
    // controller is built every time, and this factory caches nothing.
    return newInstance(podcastsCoroutineScopeProvider.get(), podcastObserveProvider.get(), commandsPodcastObserveProvider.get(), bottomSheetStateEventProducerProvider.get(), sortStateEventProvider.get(), sortStateObserveProvider.get(), analyticsEventProvider.get(), outputPodcastApiProvider.get(), bookWishServiceProvider.get(), actionsBottomSheetStateEventProducerProvider.get(), clewProvider.get());
  }

  /**
   * Same as calling the constructor, exposed as a static entry point. It returns a fresh factory
   * per call, not a shared one.
   */
  public static CommandsPodcastController_Factory create(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<PodcastsObserveProvider> podcastObserveProvider,
      Provider<CommandsPodcastObserveProvider> commandsPodcastObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<SortStateEventProvider> sortStateEventProvider,
      Provider<SortStateObserveProvider> sortStateObserveProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ActionsBottomSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider,
      Provider<ComposeClew> clewProvider) {
    return new CommandsPodcastController_Factory(podcastsCoroutineScopeProvider, podcastObserveProvider, commandsPodcastObserveProvider, bottomSheetStateEventProducerProvider, sortStateEventProvider, sortStateObserveProvider, analyticsEventProvider, outputPodcastApiProvider, bookWishServiceProvider, actionsBottomSheetStateEventProducerProvider, clewProvider);
  }

  /**
   * Builds the controller straight from resolved values. Argument positions map one-to-one to the
   * controller constructor and must stay in step with it.
   */
  public static CommandsPodcastController newInstance(
      PodcastsCoroutineScope podcastsCoroutineScope,
      PodcastsObserveProvider podcastObserveProvider,
      CommandsPodcastObserveProvider commandsPodcastObserveProvider,
      BottomSheetStateEventProducer bottomSheetStateEventProducer,
      SortStateEventProvider sortStateEventProvider,
      SortStateObserveProvider sortStateObserveProvider,
      AnalyticsEventProvider analyticsEventProvider,
      OutputPodcastsApi outputPodcastApi, BookWishService bookWishService,
      ActionsBottomSheetStateEventProducer actionsBottomSheetStateEventProducer,
      ComposeClew clew) {
    return new CommandsPodcastController(podcastsCoroutineScope, podcastObserveProvider, commandsPodcastObserveProvider, bottomSheetStateEventProducer, sortStateEventProvider, sortStateObserveProvider, analyticsEventProvider, outputPodcastApi, bookWishService, actionsBottomSheetStateEventProducer, clew);
  }
}
