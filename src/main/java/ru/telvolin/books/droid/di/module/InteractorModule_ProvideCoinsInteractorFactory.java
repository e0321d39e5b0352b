/*
 * Supplies a CoinsInteractor by calling InteractorModule.provideCoinsInteractor with an Octopus
 * and a RemoteLogger. The providers stay untouched until get() runs.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.coins.CoinsInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideCoinsInteractorFactory implements Factory<CoinsInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideCoinsInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CoinsInteractor get() {
    // Fetches both dependencies on every call and calls the module again each time; this factory
    // caches nothing.
    return provideCoinsInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideCoinsInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideCoinsInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Rejects a null result from the module: checkNotNullFromProvides throws a NullPointerException,
   * so callers see an interactor or an exception, never null.
   */
  public static CoinsInteractor provideCoinsInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoinsInteractor(octopus, logger));
  }
}
