/*
 * Builds EpisodeViewModel instances that need an isbn from the caller alongside nine injected
 * dependencies. The constructor only stores the nine providers, and nothing is resolved until
 * get(isbn) is called. get fetches one value from each provider and passes them, with isbn in
 * front, to newInstance and on to the EpisodeViewModel constructor. Because isbn is known only at
 * the call site, the class does not implement Factory; EpisodeViewModel_Factory_Impl wraps it to
 * expose the EpisodeViewModel.Factory interface that callers use.
 */
package ru.telvolin.books.podcasts.episode;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.podcasts.commonppc.PodcastControllerCreator;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateObserveProducer;
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleEventProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class EpisodeViewModel_Factory {
  private final Provider<PodcastControllerCreator> controllerCreatorProvider;

  private final Provider<PodcastEpisodeStateObserveProducer> podcastEpisodeObserveProducerProvider;

  private final Provider<ActionsBottomSheetStateObserveProducer> actionsBottomSheetStateObserveProducerProvider;

  private final Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider;

  /**
   * Despite the field name, this holds a Provider of CommandsEpisodeActionProvider, and one value
   * is taken from it for each view model.
   */
  private final Provider<CommandsEpisodeActionProvider> commandsEpisodeActionProvider;

  private final Provider<ContentActionProvider> initContentActionProvider;

  private final Provider<PodcastActionSheetApi> podcastActionSheetApiProvider;

  /**
   * Each view model receives whatever PodcastsCoroutineScope this provider returns at the moment
   * get runs.
   */
  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  private final Provider<LifeCycleEventProvider> lifeCycleEventProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any
   * dependency.
   */
  public EpisodeViewModel_Factory(Provider<PodcastControllerCreator> controllerCreatorProvider,
      Provider<PodcastEpisodeStateObserveProducer> podcastEpisodeObserveProducerProvider,
      Provider<ActionsBottomSheetStateObserveProducer> actionsBottomSheetStateObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<CommandsEpisodeActionProvider> commandsEpisodeActionProvider,
      Provider<ContentActionProvider> initContentActionProvider,
      Provider<PodcastActionSheetApi> podcastActionSheetApiProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<LifeCycleEventProvider> lifeCycleEventProvider) {
    this.controllerCreatorProvider = controllerCreatorProvider;
    this.podcastEpisodeObserveProducerProvider = podcastEpisodeObserveProducerProvider;
    this.actionsBottomSheetStateObserveProducerProvider = actionsBottomSheetStateObserveProducerProvider;
    this.dialogStateObserveProducerProvider = dialogStateObserveProducerProvider;
    this.commandsEpisodeActionProvider = commandsEpisodeActionProvider;
    this.initContentActionProvider = initContentActionProvider;
    this.podcastActionSheetApiProvider = podcastActionSheetApiProvider;
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.lifeCycleEventProvider = lifeCycleEventProvider;
  }

  /**
   * Providers are resolved left to right in parameter order, so if one throws, the later ones are
   * not called and no view model is built. The isbn is passed through unchecked, so zero or
   * negative values reach the view model unchanged. Example: get(42) calls each of the nine
   * providers once and returns a view model whose first constructor argument is 42.
   */
  public EpisodeViewModel get(int isbn) {
    return newInstance(isbn, controllerCreatorProvider.get(), podcastEpisodeObserveProducerProvider.get(), actionsBottomSheetStateObserveProducerProvider.get(), dialogStateObserveProducerProvider.get(), commandsEpisodeActionProvider.get(), initContentActionProvider.get(), podcastActionSheetApiProvider.get(), podcastsCoroutineScopeProvider.get(), lifeCycleEventProvider.get());
  }

  /**
   * Static form used when assembling the graph; it stores the providers the same way the
   * constructor does.
   */
  public static EpisodeViewModel_Factory create(
      Provider<PodcastControllerCreator> controllerCreatorProvider,
      Provider<PodcastEpisodeStateObserveProducer> podcastEpisodeObserveProducerProvider,
      Provider<ActionsBottomSheetStateObserveProducer> actionsBottomSheetStateObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<CommandsEpisodeActionProvider> commandsEpisodeActionProvider,
      Provider<ContentActionProvider> initContentActionProvider,
      Provider<PodcastActionSheetApi> podcastActionSheetApiProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<LifeCycleEventProvider> lifeCycleEventProvider) {
    return new EpisodeViewModel_Factory(controllerCreatorProvider, podcastEpisodeObserveProducerProvider, actionsBottomSheetStateObserveProducerProvider, dialogStateObserveProducerProvider, commandsEpisodeActionProvider, initContentActionProvider, podcastActionSheetApiProvider, podcastsCoroutineScopeProvider, lifeCycleEventProvider);
  }

  /**
   * Lets callers that already hold every dependency build a view model without providers. No null
   * checks are made here, so each argument reaches the constructor as given.
   */
  public static EpisodeViewModel newInstance(int isbn,
      PodcastControllerCreator controllerCreator,
      PodcastEpisodeStateObserveProducer podcastEpisodeObserveProducer,
      ActionsBottomSheetStateObserveProducer actionsBottomSheetStateObserveProducer,
      DialogStateObserveProducer dialogStateObserveProducer,
      CommandsEpisodeActionProvider commandsEpisodeActionProvider,
      ContentActionProvider initContentActionProvider,
      PodcastActionSheetApi podcastActionSheetApi, PodcastsCoroutineScope podcastsCoroutineScope,
      LifeCycleEventProvider lifeCycleEventProvider) {
    return new EpisodeViewModel(isbn, controllerCreator, podcastEpisodeObserveProducer, actionsBottomSheetStateObserveProducer, dialogStateObserveProducer, commandsEpisodeActionProvider, initContentActionProvider, podcastActionSheetApi, podcastsCoroutineScope, lifeCycleEventProvider);
  }
}
