/*
 * Supplies a ContentFilesInteractor by calling InteractorModule.contentFilesInteractor with an
 * Octopus and a RemoteLogger. Both dependencies arrive as providers and are only resolved inside
 * get().
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.ContentFilesInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ContentFilesInteractorFactory implements Factory<ContentFilesInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ContentFilesInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ContentFilesInteractor get() {
    // Octopus is resolved before the logger, matching the module method's parameter order; both
    // are fetched again on every call, with no caching in this factory.
    return contentFilesInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ContentFilesInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ContentFilesInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * The module's return value goes through checkNotNullFromProvides, which throws a
   * NullPointerException if it is null.
   */
  public static ContentFilesInteractor contentFilesInteractor(InteractorModule instance,
      Octopus octopus, RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.contentFilesInteractor(octopus, logger));
  }
}
