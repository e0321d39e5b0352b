/*
 * Obtains a LoginEventProvider by resolving a LoginProvider and passing it to
 * PaymentModule.provideLoginEventProvider. Each get() call repeats this, and only a null check is
 * added to the module's result.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.LoginEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginProvider;

public final class PaymentModule_ProvideLoginEventProviderFactory implements Factory<LoginEventProvider> {
  private final PaymentModule module;

  /**
   * The LoginProvider stays unresolved until get() is called.
   */
  private final Provider<LoginProvider> providerProvider;

  public PaymentModule_ProvideLoginEventProviderFactory(PaymentModule module,
      Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginEventProvider get() {
    return provideLoginEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideLoginEventProviderFactory create(PaymentModule module,
      Provider<LoginProvider> providerProvider) {
    // Constructs a new factory each call; it is the same as using the public constructor.
    return new PaymentModule_ProvideLoginEventProviderFactory(module, providerProvider);
  }

  public static LoginEventProvider provideLoginEventProvider(PaymentModule instance,
      LoginProvider provider) {
    // The module's return value is checked and a NullPointerException is thrown on null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginEventProvider(provider));
  }
}
