/*
 * Supplies a ClientStatisticsFavoriteInteractor by calling
 * InteractorModule.provideClientStatisticInteractor with an Octopus and a RemoteLogger. The
 * factory only stores the providers, and each get() resolves them and calls the module, with the
 * result null-checked.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.favorites.ClientStatisticsFavoriteInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideClientStatisticInteractorFactory implements Factory<ClientStatisticsFavoriteInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideClientStatisticInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ClientStatisticsFavoriteInteractor get() {
    // Resolves the octopus provider, then the logger provider, on each call, and calls the module
    // each time; no value survives between calls.
    return provideClientStatisticInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideClientStatisticInteractorFactory create(
      InteractorModule module, Provider<Octopus> octopusProvider,
      Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideClientStatisticInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Callers holding both dependencies can call this directly; checkNotNullFromProvides throws a
   * NullPointerException instead of letting a null interactor through.
   */
  public static ClientStatisticsFavoriteInteractor provideClientStatisticInteractor(
      InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientStatisticInteractor(octopus, logger));
  }
}
