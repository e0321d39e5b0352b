/*
 * Supplies a DivinationInteractor to injection: each get() fetches an Octopus and a RemoteLogger
 * from the stored providers and passes them, with the stored InteractorModule, to the module's
 * provideDivinationInteractor. create only wraps the constructor; the static provide method is the
 * single place the module is called.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.divination.DivinationInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideDivinationInteractorFactory implements Factory<DivinationInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideDivinationInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DivinationInteractor get() {
    // The providers are resolved at call time, not at construction, so building this factory needs
    // neither dependency to exist yet.
    return provideDivinationInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideDivinationInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideDivinationInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static DivinationInteractor provideDivinationInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // A null from the module is refused here with a NullPointerException rather than handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideDivinationInteractor(octopus, logger));
  }
}
