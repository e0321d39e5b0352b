/*
 * Produces StatisticsTimeInteractor for Dagger from InteractorModule, an Octopus and a
 * RemoteLogger. get reads both providers on each call and delegates to the static
 * provideStatisticsTimeInteractor, which invokes the module and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.subscriptions.time.StatisticsTimeInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideStatisticsTimeInteractorFactory implements Factory<StatisticsTimeInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideStatisticsTimeInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StatisticsTimeInteractor get() {
    // The Octopus is obtained first, then the logger; a provider that throws stops the call before
    // the module is reached.
    return provideStatisticsTimeInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideStatisticsTimeInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideStatisticsTimeInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static StatisticsTimeInteractor provideStatisticsTimeInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // The NullPointerException from checkNotNullFromProvides propagates out of get to whoever
    // requested the interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticsTimeInteractor(octopus, logger));
  }
}
