/*
 * Builds a UserCountersInteractor from an Octopus and a RemoteLogger through
 * InteractorModule.userCountersInteractor. The factory only holds the module and the two
 * providers. get() resolves the providers in argument order (Octopus first, then the logger) and
 * passes them through the static helper.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.UserCountersInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_UserCountersInteractorFactory implements Factory<UserCountersInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_UserCountersInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Runs again on every call with nothing cached here, so two calls give two module invocations. A
   * provider that throws stops the call before the module is reached.
   */
  @Override
  public UserCountersInteractor get() {
    return userCountersInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_UserCountersInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_UserCountersInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies. It skips the providers but
   * keeps the null check.
   */
  public static UserCountersInteractor userCountersInteractor(InteractorModule instance,
      Octopus octopus, RemoteLogger logger) {
    // A null from the module method turns into a NullPointerException here rather than at a later
    // use.
    return Preconditions.checkNotNullFromProvides(instance.userCountersInteractor(octopus, logger));
  }
}
