/*
 * Builds a SubscriptionsListEventProvider. It fetches a SubscriptionsListProvider and passes it to
 * PaymentModule.provideSubscriptionsGroupEventProvider. Both the input and the output are
 * list-typed even though the module method is named for a group, and the factory adds a null check
 * on the result.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListProvider;

public final class PaymentModule_ProvideSubscriptionsGroupEventProviderFactory implements Factory<SubscriptionsListEventProvider> {
  private final PaymentModule module;

  /**
   * This supplies a SubscriptionsListProvider on each get(). Construction of this factory never
   * touches it.
   */
  private final Provider<SubscriptionsListProvider> providerProvider;

  public PaymentModule_ProvideSubscriptionsGroupEventProviderFactory(PaymentModule module, Provider<SubscriptionsListProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscriptionsListEventProvider get() {
    // Each call performs a new upstream lookup and a new module call, because this factory stores
    // no result.
    return provideSubscriptionsGroupEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionsGroupEventProviderFactory create(PaymentModule module, Provider<SubscriptionsListProvider> providerProvider) {
    return new PaymentModule_ProvideSubscriptionsGroupEventProviderFactory(module, providerProvider);
  }

  public static SubscriptionsListEventProvider provideSubscriptionsGroupEventProvider(PaymentModule instance, SubscriptionsListProvider provider) {
    // If provideSubscriptionsGroupEventProvider returns null, NullPointerException is thrown
    // instead.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsGroupEventProvider(provider));
  }
}
