/*
 * Hands SchoolInteractor instances to Dagger. create stores the module, an Octopus provider and a
 * RemoteLogger provider; get resolves the two dependencies and passes them to
 * InteractorModule.provideSchoolInteractor through the static method below.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.school.SchoolInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideSchoolInteractorFactory implements Factory<SchoolInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideSchoolInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SchoolInteractor get() {
    // The dependencies are fetched at the moment an interactor is requested, not when the factory
    // is built.
    return provideSchoolInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  /**
   * create does the same as the public constructor, and neither checks its arguments for null.
   */
  public static InteractorModule_ProvideSchoolInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideSchoolInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static SchoolInteractor provideSchoolInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // A null interactor from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolInteractor(octopus, logger));
  }
}
