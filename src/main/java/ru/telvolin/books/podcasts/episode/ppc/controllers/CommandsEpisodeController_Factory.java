/*
 * Builds CommandsEpisodeController objects from fourteen dependencies. These are a coroutine
 * scope, episode and commands observe providers, the output and input podcasts APIs, the book wish
 * service, content action and observe providers, login and dialog providers, two bottom-sheet
 * event producers, an analytics event provider and a ComposeClew. The constructor and create only
 * store the providers. get resolves them and hands the values, in a fixed order, to newInstance,
 * which calls the controller constructor. Several of these types are also requested by the other
 * factories here, so whether objects are shared across them depends on each binding's scope.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeObserveProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class CommandsEpisodeController_Factory implements Factory<CommandsEpisodeController> {
  /**
   * Supplies the PodcastsCoroutineScope that is passed to the controller first; its lifetime is
   * set by its binding, not here.
   */
  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  /**
   * The same PodcastEpisodeObserveProvider type is taken by the adult and download-file controller
   * factories.
   */
  private final Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider;

  private final Provider<CommandsEpisodeObserveProvider> commandsEpisodeObserveProvider;

  /**
   * The output API is passed before the input API, which matches the constructor's parameter
   * order.
   */
  private final Provider<OutputPodcastsApi> outputPodcastApiProvider;

  private final Provider<InputPodcastsApi> inputPodcastApiProvider;

  /**
   * BookWishService is also requested by the episode content service controller factory.
   */
  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * The ContentActionProvider type also reaches EpisodeViewModel through its factory; whether both
   * receive one object depends on how it is bound.
   */
  private final Provider<ContentActionProvider> initContentActionProvider;

  private final Provider<ContentObserveProvider> initContentObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  /**
   * DialogEventProvider is shared in type with the adult controller factory, which also takes one.
   */
  private final Provider<DialogEventProvider> dialogEventProvider;

  /**
   * The two bottom-sheet producers are separate types, passed eleventh and twelfth in that order.
   */
  private final Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider;

  private final Provider<ActionsBottomSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider;

  private final Provider<AnalyticsEventProvider> analyticsEventProvider;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Stores the fourteen providers without calling any of them, so building this factory creates no
   * dependency yet.
   */
  public CommandsEpisodeController_Factory(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider,
      Provider<CommandsEpisodeObserveProvider> commandsEpisodeObserveProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider,
      Provider<InputPodcastsApi> inputPodcastApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionProvider> initContentActionProvider,
      Provider<ContentObserveProvider> initContentObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<ActionsBottomSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<ComposeClew> clewProvider) {
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.podcastEpisodeObserveProvider = podcastEpisodeObserveProvider;
    this.commandsEpisodeObserveProvider = commandsEpisodeObserveProvider;
    this.outputPodcastApiProvider = outputPodcastApiProvider;
    this.inputPodcastApiProvider = inputPodcastApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.initContentActionProvider = initContentActionProvider;
    this.initContentObserveProvider = initContentObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.bottomSheetStateEventProducerProvider = bottomSheetStateEventProducerProvider;
    this.actionsBottomSheetStateEventProducerProvider = actionsBottomSheetStateEventProducerProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public CommandsEpisodeController get() {
    // Each call builds a new controller from freshly resolved values. Providers run left to right
    // in parameter order. For example, an exception from the book wish service provider, the
    // sixth, leaves the remaining eight unrequested and creates no controller.
    return newInstance(podcastsCoroutineScopeProvider.get(), podcastEpisodeObserveProvider.get(), commandsEpisodeObserveProvider.get(), outputPodcastApiProvider.get(), inputPodcastApiProvider.get(), bookWishServiceProvider.get(), initContentActionProvider.get(), initContentObserveProvider.get(), loginObserveProvider.get(), dialogEventProvider.get(), bottomSheetStateEventProducerProvider.get(), actionsBottomSheetStateEventProducerProvider.get(), analyticsEventProvider.get(), clewProvider.get());
  }

  /**
   * Static entry used when wiring the graph; it is equivalent to calling the constructor.
   */
  public static CommandsEpisodeController_Factory create(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider,
      Provider<CommandsEpisodeObserveProvider> commandsEpisodeObserveProvider,
      Provider<OutputPodcastsApi> outputPodcastApiProvider,
      Provider<InputPodcastsApi> inputPodcastApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentActionProvider> initContentActionProvider,
      Provider<ContentObserveProvider> initContentObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<ActionsBottomSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<ComposeClew> clewProvider) {
    return new CommandsEpisodeController_Factory(podcastsCoroutineScopeProvider, podcastEpisodeObserveProvider, commandsEpisodeObserveProvider, outputPodcastApiProvider, inputPodcastApiProvider, bookWishServiceProvider, initContentActionProvider, initContentObserveProvider, loginObserveProvider, dialogEventProvider, bottomSheetStateEventProducerProvider, actionsBottomSheetStateEventProducerProvider, analyticsEventProvider, clewProvider);
  }

  /**
   * Direct construction for callers that already hold every value. The parameter order must match
   * the controller constructor, and nothing is checked for null.
   */
  public static CommandsEpisodeController newInstance(
      PodcastsCoroutineScope podcastsCoroutineScope,
      PodcastEpisodeObserveProvider podcastEpisodeObserveProvider,
      CommandsEpisodeObserveProvider commandsEpisodeObserveProvider,
      OutputPodcastsApi outputPodcastApi, InputPodcastsApi inputPodcastApi,
      BookWishService bookWishService, ContentActionProvider initContentActionProvider,
      ContentObserveProvider initContentObserveProvider, LoginObserveProvider loginObserveProvider,
      DialogEventProvider dialogEventProvider,
      BottomSheetStateEventProducer bottomSheetStateEventProducer,
      ActionsBottomSheetStateEventProducer actionsBottomSheetStateEventProducer,
      AnalyticsEventProvider analyticsEventProvider, ComposeClew clew) {
    return new CommandsEpisodeController(podcastsCoroutineScope, podcastEpisodeObserveProvider, commandsEpisodeObserveProvider, outputPodcastApi, inputPodcastApi, bookWishService, initContentActionProvider, initContentObserveProvider, loginObserveProvider, dialogEventProvider, bottomSheetStateEventProducer, actionsBottomSheetStateEventProducer, analyticsEventProvider, clew);
  }
}
