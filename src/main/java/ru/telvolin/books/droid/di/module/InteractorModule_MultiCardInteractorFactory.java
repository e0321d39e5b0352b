/*
 * Supplies a MultiCardInteractor by calling InteractorModule.multiCardInteractor with an Octopus
 * and a RemoteLogger. The constructor only stores its arguments, and get() resolves them.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.multicard.MultiCardInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_MultiCardInteractorFactory implements Factory<MultiCardInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_MultiCardInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MultiCardInteractor get() {
    // Resolves the octopus and logger providers on each call, then calls the static method, so
    // each call reaches the module method again.
    return multiCardInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_MultiCardInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_MultiCardInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws a NullPointerException if
   * the module returns null rather than a MultiCardInteractor.
   */
  public static MultiCardInteractor multiCardInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.multiCardInteractor(octopus, logger));
  }
}
