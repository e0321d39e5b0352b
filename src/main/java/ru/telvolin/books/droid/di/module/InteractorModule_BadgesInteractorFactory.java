/*
 * Supplies a BadgesInteractor by calling InteractorModule.badgesInteractor with an Octopus and a
 * RemoteLogger. The two providers are stored at construction and resolved only inside get().
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.BadgesInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_BadgesInteractorFactory implements Factory<BadgesInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_BadgesInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BadgesInteractor get() {
    // Fetches the octopus and then the logger from their providers on each call and passes them
    // on; nothing is cached here, so repeated calls reach the module again.
    return badgesInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_BadgesInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_BadgesInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws a NullPointerException rather
   * than returning a null BadgesInteractor.
   */
  public static BadgesInteractor badgesInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.badgesInteractor(octopus, logger));
  }
}
