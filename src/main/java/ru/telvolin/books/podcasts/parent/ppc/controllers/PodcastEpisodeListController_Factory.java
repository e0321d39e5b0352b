/*
 * Builds PodcastEpisodeListController objects from eight providers, one per constructor argument.
 * The constructor or create stores the providers. Each get() call then takes one value from every
 * provider and hands them to newInstance, which calls the controller's constructor. newInstance
 * can also be called on its own when the dependencies are already at hand, with no providers
 * involved.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastActionProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

/**
 * Factory is a javax.inject.Provider, so this object can be passed wherever a provider of the
 * controller is expected.
 */
public final class PodcastEpisodeListController_Factory implements Factory<PodcastEpisodeListController> {
  /**
   * All eight fields are final and set only by the constructor. The factory keeps no other state
   * and can serve any number of get() calls.
   */
  private final Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider;

  private final Provider<InputPodcastsApi> inputApiProvider;

  private final Provider<OutputPodcastsApi> outputApiProvider;

  /**
   * Supplies the PodcastEpisodeListEventProducer that newInstance passes on as the
   * podcastEpisodeList argument.
   */
  private final Provider<PodcastEpisodeListEventProducer> podcastEpisodeListProvider;

  private final Provider<ContentObserveProvider> initContentObserveProvider;

  private final Provider<CommandsPodcastActionProvider> commandsPodcastActionProvider;

  private final Provider<SortStateObserveProvider> sortStateObserveProvider;

  private final Provider<ContentReadService> contentReadServiceProvider;

  public PodcastEpisodeListController_Factory(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<InputPodcastsApi> inputApiProvider, Provider<OutputPodcastsApi> outputApiProvider,
      Provider<PodcastEpisodeListEventProducer> podcastEpisodeListProvider,
      Provider<ContentObserveProvider> initContentObserveProvider,
      Provider<CommandsPodcastActionProvider> commandsPodcastActionProvider,
      Provider<SortStateObserveProvider> sortStateObserveProvider,
      Provider<ContentReadService> contentReadServiceProvider) {
    this.podcastsCoroutineScopeProvider = podcastsCoroutineScopeProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.podcastEpisodeListProvider = podcastEpisodeListProvider;
    this.initContentObserveProvider = initContentObserveProvider;
    this.commandsPodcastActionProvider = commandsPodcastActionProvider;
    this.sortStateObserveProvider = sortStateObserveProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
  }

  @Override
  public PodcastEpisodeListController get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are not called and no controller is built. newInstance always uses
    // new, so two get() calls give two distinct controllers even when the providers return the
    // same dependencies.
    return newInstance(podcastsCoroutineScopeProvider.get(), inputApiProvider.get(), outputApiProvider.get(), podcastEpisodeListProvider.get(), initContentObserveProvider.get(), commandsPodcastActionProvider.get(), sortStateObserveProvider.get(), contentReadServiceProvider.get());
  }

  /**
   * Same as calling the constructor. No nulls are checked here, so a null provider only fails with
   * a NullPointerException at the first get().
   */
  public static PodcastEpisodeListController_Factory create(
      Provider<PodcastsCoroutineScope> podcastsCoroutineScopeProvider,
      Provider<InputPodcastsApi> inputApiProvider, Provider<OutputPodcastsApi> outputApiProvider,
      Provider<PodcastEpisodeListEventProducer> podcastEpisodeListProvider,
      Provider<ContentObserveProvider> initContentObserveProvider,
      Provider<CommandsPodcastActionProvider> commandsPodcastActionProvider,
      Provider<SortStateObserveProvider> sortStateObserveProvider,
      Provider<ContentReadService> contentReadServiceProvider) {
    return new PodcastEpisodeListController_Factory(podcastsCoroutineScopeProvider, inputApiProvider, outputApiProvider, podcastEpisodeListProvider, initContentObserveProvider, commandsPodcastActionProvider, sortStateObserveProvider, contentReadServiceProvider);
  }

  /**
   * Passes its arguments straight through in the same order, with no checks or defaults. A change
   * to the controller's constructor must be repeated here, in the fields, the constructor, create
   * and get.
   */
  public static PodcastEpisodeListController newInstance(
      PodcastsCoroutineScope podcastsCoroutineScope, InputPodcastsApi inputApi,
      OutputPodcastsApi outputApi, PodcastEpisodeListEventProducer podcastEpisodeList,
      ContentObserveProvider initContentObserve,
      CommandsPodcastActionProvider commandsPodcastAction,
      SortStateObserveProvider sortStateObserve, ContentReadService contentReadService) {
    return new PodcastEpisodeListController(podcastsCoroutineScope, inputApi, outputApi, podcastEpisodeList, initContentObserve, commandsPodcastAction, sortStateObserve, contentReadService);
  }
}
