/*
 * Supplies ProfileInteractor instances to Dagger. get pulls an Octopus and a RemoteLogger from the
 * stored providers and hands them, with the InteractorModule, to the static
 * provideProfileInteractor, which calls the module's method of the same name.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.ProfileInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideProfileInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Both providers are queried on every call, so what each returns depends on their own scoping,
    // not on this class.
    return provideProfileInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideProfileInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideProfileInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static ProfileInteractor provideProfileInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor(octopus, logger));
  }
}
