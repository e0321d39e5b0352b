/*
 * Supplies WalletInteractor to Dagger. After create stores the module and the Octopus and
 * RemoteLogger providers, every get resolves both dependencies and calls
 * InteractorModule.provideWalletInteractor through the static helper, which also guards against
 * null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.payment.WalletInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideWalletInteractorFactory implements Factory<WalletInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideWalletInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WalletInteractor get() {
    // Each request brings fresh provider lookups and a fresh module call; any sharing comes from
    // the module method or the providers.
    return provideWalletInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideWalletInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideWalletInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static WalletInteractor provideWalletInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletInteractor(octopus, logger));
  }
}
