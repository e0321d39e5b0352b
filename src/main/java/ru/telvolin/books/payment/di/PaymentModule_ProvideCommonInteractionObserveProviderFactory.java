/*
 * Yields a CommonInteractionObserveProvider by handing a freshly resolved
 * CommonInteractionProvider to PaymentModule. It follows the same resolve-then-delegate path as
 * the action and event factories for this source, and this class holds only the module and one
 * Provider.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionProvider;

public final class PaymentModule_ProvideCommonInteractionObserveProviderFactory implements Factory<CommonInteractionObserveProvider> {
  private final PaymentModule module;

  /**
   * Deferred dependency: the concrete CommonInteractionProvider is obtained only at get() time.
   */
  private final Provider<CommonInteractionProvider> providerProvider;

  public PaymentModule_ProvideCommonInteractionObserveProviderFactory(PaymentModule module,
      Provider<CommonInteractionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommonInteractionObserveProvider get() {
    return provideCommonInteractionObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideCommonInteractionObserveProviderFactory create(
      PaymentModule module, Provider<CommonInteractionProvider> providerProvider) {
    // Static alternative to the constructor with identical arguments; it creates a new factory on
    // each call.
    return new PaymentModule_ProvideCommonInteractionObserveProviderFactory(module, providerProvider);
  }

  public static CommonInteractionObserveProvider provideCommonInteractionObserveProvider(
      PaymentModule instance, CommonInteractionProvider provider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // consumers can rely on a non-null observe provider.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonInteractionObserveProvider(provider));
  }
}
