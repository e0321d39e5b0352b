/*
 * Builds PodcastsViewModel objects that need a podcast ID known only at call time, together with
 * thirteen injected dependencies. The constructor, or the static create that wraps it, stores one
 * javax.inject.Provider per dependency. get(podcastId) then asks each provider for an instance and
 * hands the ID and all instances to newInstance, which calls the view model constructor. Nothing
 * is cached here, so whether two view models share a dependency depends on how each provider was
 * bound, not on this class. The factory holds only final references and no mutable state.
 */
package ru.telvolin.books.podcasts.parent.ui;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.podcasts.commonppc.PodcastControllerCreator;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListObserveProducer;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class PodcastsViewModel_Factory {
  /**
   * Providers are stored, not resolved, so nothing is fetched until get runs. Each field feeds the
   * newInstance argument of the same position.
   */
  private final Provider<PodcastControllerCreator> controllerCreatorProvider;

  private final Provider<PodcastsStateObserveProducer> podcastStateObserveProducerProvider;

  private final Provider<PodcastEpisodeListObserveProducer> episodesStStateObserveProducerProvider;

  private final Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider;

  private final Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider;

  private final Provider<ActionsBottomSheetStateObserveProducer> actionsBottomSheetStateObserveProducerProvider;

  private final Provider<CurrentTabIndexStateObserveProducer> currentTabIndexStateObserveProducerProvider;

  private final Provider<CommandsPodcastActionProvider> commandsPodcastActionProvider;

  private final Provider<ContentActionProvider> initContentActionProvider;

  private final Provider<CurrentTabIndexActionProvider> currentTabIndexActionProvider;

  private final Provider<PodcastActionSheetApi> podcastActionSheetApiProvider;

  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  private final Provider<LifeCycleEventProvider> lifeCycleEventProvider;

  /**
   * Takes providers in the same order as newInstance takes instances and does no null checks. A
   * null provider only shows up as a NullPointerException the first time get dereferences it.
   */
  public PodcastsViewModel_Factory(Provider<PodcastControllerCreator> controllerCreatorProvider,
      Provider<PodcastsStateObserveProducer> podcastStateObserveProducerProvider,
      Provider<PodcastEpisodeListObserveProducer> episodesStStateObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider,
      Provider<ActionsBottomSheetStateObserveProducer> actionsBottomSheetStateObserveProducerProvider,
      Provider<CurrentTabIndexStateObserveProducer> currentTabIndexStateObserveProducerProvider,
      Provider<CommandsPodcastActionProvider> commandsPodcastActionProvider,
      Provider<ContentActionProvider> initContentActionProvider,
      Provider<CurrentTabIndexActionProvider> currentTabIndexActionProvider,
      Provider<PodcastActionSheetApi> podcastActionSheetApiProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<LifeCycleEventProvider> lifeCycleEventProvider) {
    // Plain assignment of each argument to its field; no provider is called during construction.
    this.controllerCreatorProvider = controllerCreatorProvider;
    this.podcastStateObserveProducerProvider = podcastStateObserveProducerProvider;
    this.episodesStStateObserveProducerProvider = episodesStStateObserveProducerProvider;
    this.dialogStateObserveProducerProvider = dialogStateObserveProducerProvider;
    this.bottomSheetStateObserveProducerProvider = bottomSheetStateObserveProducerProvider;
    this.actionsBottomSheetStateObserveProducerProvider = actionsBottomSheetStateObserveProducerProvider;
    this.currentTabIndexStateObserveProducerProvider = currentTabIndexStateObserveProducerProvider;
    this.commandsPodcastActionProvider = commandsPodcastActionProvider;
    this.initContentActionProvider = initContentActionProvider;
    this.currentTabIndexActionProvider = currentTabIndexActionProvider;
    this.podcastActionSheetApiProvider = podcastActionSheetApiProvider;
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.lifeCycleEventProvider = lifeCycleEventProvider;
  }

  /**
   * Calls get on all thirteen providers once per invocation, left to right in argument order, then
   * builds the view model. For example, get(7) yields a view model constructed with ID 7 and
   * whatever each provider returns at that moment. If a provider throws, the providers after it
   * are not asked and no view model is returned. The ID is passed through unchecked, so zero or
   * negative values reach the constructor unchanged.
   */
  public PodcastsViewModel get(int podcastId) {
    return newInstance(podcastId, controllerCreatorProvider.get(), podcastStateObserveProducerProvider.get(), episodesStStateObserveProducerProvider.get(), dialogStateObserveProducerProvider.get(), bottomSheetStateObserveProducerProvider.get(), actionsBottomSheetStateObserveProducerProvider.get(), currentTabIndexStateObserveProducerProvider.get(), commandsPodcastActionProvider.get(), initContentActionProvider.get(), currentTabIndexActionProvider.get(), podcastActionSheetApiProvider.get(), podcastsCoroutineScopeProvider.get(), lifeCycleEventProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on each call, so a
   * caller that wants one shared factory must keep the result.
   */
  public static PodcastsViewModel_Factory create(
      Provider<PodcastControllerCreator> controllerCreatorProvider,
      Provider<PodcastsStateObserveProducer> podcastStateObserveProducerProvider,
      Provider<PodcastEpisodeListObserveProducer> episodesStStateObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider,
      Provider<ActionsBottomSheetStateObserveProducer> actionsBottomSheetStateObserveProducerProvider,
      Provider<CurrentTabIndexStateObserveProducer> currentTabIndexStateObserveProducerProvider,
      Provider<CommandsPodcastActionProvider> commandsPodcastActionProvider,
      Provider<ContentActionProvider> initContentActionProvider,
      Provider<CurrentTabIndexActionProvider> currentTabIndexActionProvider,
      Provider<PodcastActionSheetApi> podcastActionSheetApiProvider,
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<LifeCycleEventProvider> lifeCycleEventProvider) {
    // The providers are forwarded in constructor order without being called.
    return new PodcastsViewModel_Factory(controllerCreatorProvider, podcastStateObserveProducerProvider, episodesStStateObserveProducerProvider, dialogStateObserveProducerProvider, bottomSheetStateObserveProducerProvider, actionsBottomSheetStateObserveProducerProvider, currentTabIndexStateObserveProducerProvider, commandsPodcastActionProvider, initContentActionProvider, currentTabIndexActionProvider, podcastActionSheetApiProvider, podcastsCoroutineScopeProvider, lifeCycleEventProvider);
  }

  /**
   * Builds a view model directly from ready instances without touching any provider. It does
   * nothing beyond forwarding all fourteen arguments in order to the PodcastsViewModel
   * constructor.
   */
  public static PodcastsViewModel newInstance(int podcastId,
      PodcastControllerCreator controllerCreator,
      PodcastsStateObserveProducer podcastStateObserveProducer,
      PodcastEpisodeListObserveProducer episodesStStateObserveProducer,
      DialogStateObserveProducer dialogStateObserveProducer,
      BottomSheetStateObserveProducer bottomSheetStateObserveProducer,
      ActionsBottomSheetStateObserveProducer actionsBottomSheetStateObserveProducer,
      CurrentTabIndexStateObserveProducer currentTabIndexStateObserveProducer,
      CommandsPodcastActionProvider commandsPodcastActionProvider,
      ContentActionProvider initContentActionProvider,
      CurrentTabIndexActionProvider currentTabIndexActionProvider,
      PodcastActionSheetApi podcastActionSheetApi, PodcastsCoroutineScope podcastsCoroutineScope,
      LifeCycleEventProvider lifeCycleEventProvider) {
    // The podcast ID stays first, ahead of the dependencies, matching the constructor this
    // forwards to.
    return new PodcastsViewModel(podcastId, controllerCreator, podcastStateObserveProducer, episodesStStateObserveProducer, dialogStateObserveProducer, bottomSheetStateObserveProducer, actionsBottomSheetStateObserveProducer, currentTabIndexStateObserveProducer, commandsPodcastActionProvider, initContentActionProvider, currentTabIndexActionProvider, podcastActionSheetApi, podcastsCoroutineScope, lifeCycleEventProvider);
  }
}
