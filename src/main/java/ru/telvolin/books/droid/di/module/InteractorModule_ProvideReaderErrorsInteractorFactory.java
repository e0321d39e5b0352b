/*
 * Provides ReaderErrorsInteractor to the Dagger graph by delegating to
 * InteractorModule.provideReaderErrorsInteractor with an Octopus and a RemoteLogger taken from
 * providers at call time. The module and both providers are fixed when create builds the factory.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.reader.ReaderErrorsInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideReaderErrorsInteractorFactory implements Factory<ReaderErrorsInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideReaderErrorsInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call asks both providers again and invokes the module again; the module method decides
   * whether the result is shared.
   */
  @Override
  public ReaderErrorsInteractor get() {
    return provideReaderErrorsInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideReaderErrorsInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideReaderErrorsInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static ReaderErrorsInteractor provideReaderErrorsInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // The returned interactor must not be null; Preconditions throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideReaderErrorsInteractor(octopus, logger));
  }
}
