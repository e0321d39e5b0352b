/*
 * Supplies a PromoCodeInteractor by calling InteractorModule.promoCodeInteractor with an Octopus
 * and a RemoteLogger. Both dependencies are held as providers and resolved only when get() is
 * called.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.promocode.PromoCodeInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_PromoCodeInteractorFactory implements Factory<PromoCodeInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_PromoCodeInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PromoCodeInteractor get() {
    // Both providers are asked again on every call, and no PromoCodeInteractor is kept, so sharing
    // one depends on the module or on scoping applied outside this factory.
    return promoCodeInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_PromoCodeInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_PromoCodeInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Passes the module's result through checkNotNullFromProvides, so a null return ends in a
   * NullPointerException here.
   */
  public static PromoCodeInteractor promoCodeInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.promoCodeInteractor(octopus, logger));
  }
}
