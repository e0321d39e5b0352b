/*
 * Yields a SubscriptionRoadMapEventProvider by passing a SubscriptionRoadMapProvider to
 * PaymentModule.provideSubscriptionRoadMapEventProvider. It follows the same provider-side pattern
 * as the roadmap producer factories: lazy upstream lookup, a module call, and a null check.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapProvider;

public final class PaymentModule_ProvideSubscriptionRoadMapEventProviderFactory implements Factory<SubscriptionRoadMapEventProvider> {
  private final PaymentModule module;

  /**
   * A SubscriptionRoadMapProvider is taken from here each time get() runs. Whether it is the same
   * object each time is decided by its binding.
   */
  private final Provider<SubscriptionRoadMapProvider> providerProvider;

  public PaymentModule_ProvideSubscriptionRoadMapEventProviderFactory(PaymentModule module, Provider<SubscriptionRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscriptionRoadMapEventProvider get() {
    // Because nothing is stored, a second call re-fetches the roadmap provider and calls the
    // module method again.
    return provideSubscriptionRoadMapEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionRoadMapEventProviderFactory create(PaymentModule module, Provider<SubscriptionRoadMapProvider> providerProvider) {
    return new PaymentModule_ProvideSubscriptionRoadMapEventProviderFactory(module, providerProvider);
  }

  public static SubscriptionRoadMapEventProvider provideSubscriptionRoadMapEventProvider(PaymentModule instance, SubscriptionRoadMapProvider provider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException before the
    // value can be used.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRoadMapEventProvider(provider));
  }
}
