/*
 * Creates a CommonInteractionEventProvider from a CommonInteractionProvider. The dependency is
 * resolved on each get() and handed to the module, and the module's return value is checked for
 * null and then returned. Action, event and observe outputs each come from their own module
 * method.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionProvider;

public final class PaymentModule_ProvideCommonInteractionEventProviderFactory implements Factory<CommonInteractionEventProvider> {
  private final PaymentModule module;

  private final Provider<CommonInteractionProvider> providerProvider;

  public PaymentModule_ProvideCommonInteractionEventProviderFactory(PaymentModule module,
      Provider<CommonInteractionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommonInteractionEventProvider get() {
    // Calling get() twice resolves the dependency twice and invokes the module twice, because this
    // class has no cache.
    return provideCommonInteractionEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideCommonInteractionEventProviderFactory create(
      PaymentModule module, Provider<CommonInteractionProvider> providerProvider) {
    return new PaymentModule_ProvideCommonInteractionEventProviderFactory(module, providerProvider);
  }

  public static CommonInteractionEventProvider provideCommonInteractionEventProvider(
      PaymentModule instance, CommonInteractionProvider provider) {
    // Throws a NullPointerException if provideCommonInteractionEventProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonInteractionEventProvider(provider));
  }
}
