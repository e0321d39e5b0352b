/*
 * Creates PurchasedContentInteractor objects when Dagger asks for them. create wraps an
 * InteractorModule and two providers; get then resolves an Octopus and a RemoteLogger and routes
 * them through the static providePurchasedContentInteractor into the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.purchased.content.PurchasedContentInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvidePurchasedContentInteractorFactory implements Factory<PurchasedContentInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvidePurchasedContentInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PurchasedContentInteractor get() {
    // No instance is kept, so every get makes a new call to the module method, with the Octopus
    // fetched before the logger.
    return providePurchasedContentInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvidePurchasedContentInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvidePurchasedContentInteractorFactory(module, octopusProvider, loggerProvider);
  }

  /**
   * Because this method is static, it can also be called with the dependencies already in hand,
   * without providers. A null from the module raises a NullPointerException.
   */
  public static PurchasedContentInteractor providePurchasedContentInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchasedContentInteractor(octopus, logger));
  }
}
