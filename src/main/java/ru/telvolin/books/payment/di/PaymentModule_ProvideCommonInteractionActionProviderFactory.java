/*
 * Creates a CommonInteractionActionProvider. Each get() resolves a CommonInteractionProvider from
 * its Provider and passes it to the PaymentModule method of the same name. No instance is retained
 * between calls, and any reuse comes from scoping outside this class.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionActionProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionProvider;

public final class PaymentModule_ProvideCommonInteractionActionProviderFactory implements Factory<CommonInteractionActionProvider> {
  private final PaymentModule module;

  /**
   * Remains a Provider until get(); building the factory therefore triggers no
   * CommonInteractionProvider construction.
   */
  private final Provider<CommonInteractionProvider> providerProvider;

  public PaymentModule_ProvideCommonInteractionActionProviderFactory(PaymentModule module,
      Provider<CommonInteractionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommonInteractionActionProvider get() {
    return provideCommonInteractionActionProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideCommonInteractionActionProviderFactory create(
      PaymentModule module, Provider<CommonInteractionProvider> providerProvider) {
    return new PaymentModule_ProvideCommonInteractionActionProviderFactory(module, providerProvider);
  }

  public static CommonInteractionActionProvider provideCommonInteractionActionProvider(
      PaymentModule instance, CommonInteractionProvider provider) {
    // Static entry point for callers that already hold the dependency; it still rejects a null
    // module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonInteractionActionProvider(provider));
  }
}
