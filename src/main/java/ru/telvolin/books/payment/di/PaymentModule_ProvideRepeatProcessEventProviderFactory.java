/*
 * Creates a RepeatProcessEventProvider by handing a RepeatProcessProvider to
 * PaymentModule.provideRepeatProcessEventProvider. The observe-provider factory for repeat
 * processing takes the same upstream type.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessProvider;

public final class PaymentModule_ProvideRepeatProcessEventProviderFactory implements Factory<RepeatProcessEventProvider> {
  private final PaymentModule module;

  /**
   * Looked up lazily, once per get call.
   */
  private final Provider<RepeatProcessProvider> providerProvider;

  public PaymentModule_ProvideRepeatProcessEventProviderFactory(PaymentModule module, Provider<RepeatProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Resolves the provider, then delegates to the static method. The result is not stored between
   * calls.
   */
  @Override
  public RepeatProcessEventProvider get() {
    return provideRepeatProcessEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideRepeatProcessEventProviderFactory create(PaymentModule module, Provider<RepeatProcessProvider> providerProvider) {
    return new PaymentModule_ProvideRepeatProcessEventProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static RepeatProcessEventProvider provideRepeatProcessEventProvider(PaymentModule instance, RepeatProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatProcessEventProvider(provider));
  }
}
