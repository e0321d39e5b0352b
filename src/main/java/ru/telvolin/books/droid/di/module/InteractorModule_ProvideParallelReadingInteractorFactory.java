/*
 * Gives injection a ParallelReadingInteractor made by
 * InteractorModule.provideParallelReadingInteractor from an Octopus and a RemoteLogger. The
 * constructor only stores the module and the two providers; the dependencies are taken from the
 * providers each time get() is called, and create is a static shortcut to the constructor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.parallel.reading.ParallelReadingInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideParallelReadingInteractorFactory implements Factory<ParallelReadingInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideParallelReadingInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ParallelReadingInteractor get() {
    // Each get() reaches the providers again, so what they return on this call is what the
    // interactor receives.
    return provideParallelReadingInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideParallelReadingInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideParallelReadingInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static ParallelReadingInteractor provideParallelReadingInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // Preconditions checks the module's return value and throws a NullPointerException on null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingInteractor(octopus, logger));
  }
}
