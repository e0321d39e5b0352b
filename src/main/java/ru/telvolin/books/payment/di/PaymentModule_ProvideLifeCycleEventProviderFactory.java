/*
 * Turns a LifeCycleProvider into a LifeCycleEventProvider through PaymentModule. The dependency is
 * resolved when get() is called and then handed to the module method, with no caching in between.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleProvider;

public final class PaymentModule_ProvideLifeCycleEventProviderFactory implements Factory<LifeCycleEventProvider> {
  private final PaymentModule module;

  /**
   * Kept as a Provider so that LifeCycleProvider creation is deferred until get().
   */
  private final Provider<LifeCycleProvider> providerProvider;

  public PaymentModule_ProvideLifeCycleEventProviderFactory(PaymentModule module,
      Provider<LifeCycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifeCycleEventProvider get() {
    return provideLifeCycleEventProvider(module, providerProvider.get());
  }

  /**
   * Static helper that builds a new factory from the module and dependency Provider.
   */
  public static PaymentModule_ProvideLifeCycleEventProviderFactory create(PaymentModule module,
      Provider<LifeCycleProvider> providerProvider) {
    return new PaymentModule_ProvideLifeCycleEventProviderFactory(module, providerProvider);
  }

  public static LifeCycleEventProvider provideLifeCycleEventProvider(PaymentModule instance,
      LifeCycleProvider provider) {
    // Throws a NullPointerException if the module yields null for the lifecycle event provider.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleEventProvider(provider));
  }
}
