/*
 * Creates LogController objects from a RemoteLogger, a PodcastEpisodeListObserveProducer and a
 * ContentObserveProvider. get() resolves the three providers in that order and passes the results
 * to newInstance, which invokes the controller constructor. create() is a static twin of the
 * constructor, and newInstance takes ready values directly.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListObserveProducer;

public final class LogController_Factory implements Factory<LogController> {
  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<PodcastEpisodeListObserveProducer> podcastEpisodeListObserveProducerProvider;

  /**
   * Resolved third in get() and passed as the controller's last argument.
   */
  private final Provider<ContentObserveProvider> initContentObserveProvider;

  public LogController_Factory(Provider<RemoteLogger> remoteLoggerProvider,
      Provider<PodcastEpisodeListObserveProducer> podcastEpisodeListObserveProducerProvider,
      Provider<ContentObserveProvider> initContentObserveProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.podcastEpisodeListObserveProducerProvider = podcastEpisodeListObserveProducerProvider;
    this.initContentObserveProvider = initContentObserveProvider;
  }

  @Override
  public LogController get() {
    // Fresh values are requested from each provider on every call, so each get() yields a separate
    // LogController.
    return newInstance(remoteLoggerProvider.get(), podcastEpisodeListObserveProducerProvider.get(), initContentObserveProvider.get());
  }

  public static LogController_Factory create(Provider<RemoteLogger> remoteLoggerProvider,
      Provider<PodcastEpisodeListObserveProducer> podcastEpisodeListObserveProducerProvider,
      Provider<ContentObserveProvider> initContentObserveProvider) {
    return new LogController_Factory(remoteLoggerProvider, podcastEpisodeListObserveProducerProvider, initContentObserveProvider);
  }

  public static LogController newInstance(RemoteLogger remoteLogger,
      PodcastEpisodeListObserveProducer podcastEpisodeListObserveProducer,
      ContentObserveProvider initContentObserveProvider) {
    // No checks are made here; the three arguments reach the constructor exactly as passed, in the
    // same order.
    return new LogController(remoteLogger, podcastEpisodeListObserveProducer, initContentObserveProvider);
  }
}
