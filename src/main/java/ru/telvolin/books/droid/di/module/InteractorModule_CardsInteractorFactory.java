/*
 * Supplies a CardsInteractor by calling InteractorModule.cardsInteractor with an Octopus and a
 * RemoteLogger. The providers stay unresolved until get() is called.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.CardsInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_CardsInteractorFactory implements Factory<CardsInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_CardsInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CardsInteractor get() {
    // Each call resolves both providers afresh and calls the module again, so whether instances
    // are shared is decided by the module or by outside scoping.
    return cardsInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_CardsInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_CardsInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Lets a caller with ready dependencies skip the factory; a null result from the module is
   * turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static CardsInteractor cardsInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.cardsInteractor(octopus, logger));
  }
}
