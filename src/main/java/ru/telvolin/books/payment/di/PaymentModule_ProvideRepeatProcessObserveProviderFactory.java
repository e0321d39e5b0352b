/*
 * Provides a RepeatProcessObserveProvider by passing a RepeatProcessProvider into
 * PaymentModule.provideRepeatProcessObserveProvider. It mirrors the event-provider factory, which
 * uses the same input type.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessProvider;

public final class PaymentModule_ProvideRepeatProcessObserveProviderFactory implements Factory<RepeatProcessObserveProvider> {
  private final PaymentModule module;

  /**
   * Read only inside get, not at construction.
   */
  private final Provider<RepeatProcessProvider> providerProvider;

  public PaymentModule_ProvideRepeatProcessObserveProviderFactory(PaymentModule module, Provider<RepeatProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call repeats the lookup and the module call, so it may yield a new instance.
   */
  @Override
  public RepeatProcessObserveProvider get() {
    return provideRepeatProcessObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideRepeatProcessObserveProviderFactory create(PaymentModule module, Provider<RepeatProcessProvider> providerProvider) {
    return new PaymentModule_ProvideRepeatProcessObserveProviderFactory(module, providerProvider);
  }

  /**
   * Rejects a null from the module with NullPointerException rather than returning it.
   */
  public static RepeatProcessObserveProvider provideRepeatProcessObserveProvider(PaymentModule instance, RepeatProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatProcessObserveProvider(provider));
  }
}
