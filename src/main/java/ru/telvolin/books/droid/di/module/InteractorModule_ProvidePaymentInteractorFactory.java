/*
 * Produces a PaymentInteractor for injection: get() takes an Octopus and a RemoteLogger from their
 * providers and calls InteractorModule.providePaymentInteractor with them. The fields are final
 * and set once; create and the constructor do the same thing.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.payment.PaymentInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_ProvidePaymentInteractorFactory implements Factory<PaymentInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_ProvidePaymentInteractorFactory(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Dependencies are looked up per call, so a provider that creates new objects yields new ones
    // for each interactor.
    return providePaymentInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_ProvidePaymentInteractorFactory create(InteractorModule module, Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_ProvidePaymentInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static PaymentInteractor providePaymentInteractor(InteractorModule instance, Octopus octopus, RemoteLogger logger) {
    // A null interactor from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentInteractor(octopus, logger));
  }
}
