/*
 * Turns a LifeCycleProvider into a LifeCycleObserveProvider through the matching PaymentModule
 * method. Each get() resolves the dependency and calls the module anew, and only the module and
 * one Provider are stored.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleProvider;

public final class PaymentModule_ProvideLifeCycleObserveProviderFactory implements Factory<LifeCycleObserveProvider> {
  private final PaymentModule module;

  /**
   * Resolved lazily on every get(), never during construction.
   */
  private final Provider<LifeCycleProvider> providerProvider;

  public PaymentModule_ProvideLifeCycleObserveProviderFactory(PaymentModule module,
      Provider<LifeCycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifeCycleObserveProvider get() {
    // The dependency is obtained before the module call, so a failure in building
    // LifeCycleProvider prevents the module method from running.
    return provideLifeCycleObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideLifeCycleObserveProviderFactory create(PaymentModule module,
      Provider<LifeCycleProvider> providerProvider) {
    return new PaymentModule_ProvideLifeCycleObserveProviderFactory(module, providerProvider);
  }

  public static LifeCycleObserveProvider provideLifeCycleObserveProvider(PaymentModule instance,
      LifeCycleProvider provider) {
    // A null observe provider from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleObserveProvider(provider));
  }
}
