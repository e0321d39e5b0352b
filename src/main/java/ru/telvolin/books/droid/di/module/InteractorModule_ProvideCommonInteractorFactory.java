/*
 * Supplies a CommonInteractor by calling InteractorModule.provideCommonInteractor with an Octopus
 * and a RemoteLogger taken from their providers. The static create builds the factory, and the
 * static provideCommonInteractor lets callers reach the module directly with ready arguments.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.CommonInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideCommonInteractorFactory implements Factory<CommonInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideCommonInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CommonInteractor get() {
    // Both providers are asked on every get(), so whether the same interactor comes back each time
    // depends on the module and the providers, not on this class.
    return provideCommonInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideCommonInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideCommonInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static CommonInteractor provideCommonInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonInteractor(octopus, logger));
  }
}
