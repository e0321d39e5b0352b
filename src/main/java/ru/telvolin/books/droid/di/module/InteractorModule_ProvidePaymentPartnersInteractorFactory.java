/*
 * Builds a PaymentPartnersInteractor for Dagger by resolving an Octopus and a RemoteLogger from
 * their providers and passing both to InteractorModule.providePaymentPartnersInteractor. create
 * builds the factory once, and each later get call runs the module method again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.payment.PaymentPartnersInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvidePaymentPartnersInteractorFactory implements Factory<PaymentPartnersInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvidePaymentPartnersInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The Octopus is resolved before the RemoteLogger because Java evaluates arguments left to
   * right, and nothing is cached between calls.
   */
  @Override
  public PaymentPartnersInteractor get() {
    return providePaymentPartnersInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvidePaymentPartnersInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvidePaymentPartnersInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static PaymentPartnersInteractor providePaymentPartnersInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // A null from the module method ends in a NullPointerException and never reaches the place
    // that asked for the interactor.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentPartnersInteractor(octopus, logger));
  }
}
