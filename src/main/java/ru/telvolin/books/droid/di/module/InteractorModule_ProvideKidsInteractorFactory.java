/*
 * Provides a KidsInteractor: get() pulls an Octopus and a RemoteLogger from their providers and
 * hands them to InteractorModule.provideKidsInteractor through the static provideKidsInteractor.
 * The stored module and providers never change after construction.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.KidsInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideKidsInteractorFactory implements Factory<KidsInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideKidsInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public KidsInteractor get() {
    // No caching happens here; every get() calls the module again with values just taken from the
    // providers.
    return provideKidsInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideKidsInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideKidsInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static KidsInteractor provideKidsInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // The module's result must not be null; checkNotNullFromProvides throws a NullPointerException
    // if it is.
    return Preconditions.checkNotNullFromProvides(instance.provideKidsInteractor(octopus, logger));
  }
}
