/*
 * Provides SearchInteractor for Dagger by calling InteractorModule.searchInteractor with an
 * Octopus and a RemoteLogger resolved from providers. The static method has no provide prefix
 * because it carries the module method's own name.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.SearchInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_SearchInteractorFactory implements Factory<SearchInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_SearchInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SearchInteractor get() {
    // The Octopus provider is queried before the logger provider, on every call.
    return searchInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_SearchInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_SearchInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static SearchInteractor searchInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // A null from the module surfaces as a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.searchInteractor(octopus, logger));
  }
}
