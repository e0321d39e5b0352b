/*
 * Supplies a FeedInteractor by calling InteractorModule.feedInteractor with an Octopus and a
 * RemoteLogger. The two providers are resolved only when get() runs.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.feed.FeedInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_FeedInteractorFactory implements Factory<FeedInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_FeedInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FeedInteractor get() {
    // Every call pulls fresh values from both providers and calls the module again; this factory
    // holds no FeedInteractor between calls.
    return feedInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_FeedInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_FeedInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * A null FeedInteractor from the module is rejected by checkNotNullFromProvides with a
   * NullPointerException instead of being returned.
   */
  public static FeedInteractor feedInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.feedInteractor(octopus, logger));
  }
}
