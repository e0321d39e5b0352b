/*
 * Builds a FeedbackInteractor on each get() by passing the module, a fresh Octopus and
 * RemoteLogger lookup to provideFeedbackInteractor. The static provideFeedbackInteractor also
 * serves callers that already hold both dependencies and skip the providers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.feedback.FeedbackInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvideFeedbackInteractorFactory implements Factory<FeedbackInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvideFeedbackInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FeedbackInteractor get() {
    // Octopus is fetched before RemoteLogger, since Java evaluates arguments left to right, and
    // both fetches happen before the module runs.
    return provideFeedbackInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvideFeedbackInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvideFeedbackInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static FeedbackInteractor provideFeedbackInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // Null from InteractorModule.provideFeedbackInteractor is not allowed through; Preconditions
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackInteractor(octopus, logger));
  }
}
