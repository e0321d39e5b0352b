/*
 * Lets Dagger obtain a TopGenresInteractor. The factory keeps an InteractorModule plus providers
 * for Octopus and RemoteLogger, and each get call resolves both and passes them to the module's
 * provideTopGenresInteractor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.topgenre.TopGenresInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideTopGenresInteractorFactory implements Factory<TopGenresInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideTopGenresInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TopGenresInteractor get() {
    // Nothing is memoised in this class, so repeated get calls mean repeated module calls.
    return provideTopGenresInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideTopGenresInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    // create takes the same arguments as the constructor; a null is not noticed until get
    // dereferences a provider.
    return new InteractorModule_ProvideTopGenresInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static TopGenresInteractor provideTopGenresInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // A null interactor is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTopGenresInteractor(octopus, logger));
  }
}
