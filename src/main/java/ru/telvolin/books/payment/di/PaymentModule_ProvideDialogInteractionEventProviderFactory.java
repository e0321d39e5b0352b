/*
 * Provides a DialogInteractionEventProvider built from a DialogInteractionProvider. The dependency
 * is resolved on each get() and passed to PaymentModule, whose non-null result is returned. The
 * factory holds only the module and the dependency Provider.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionProvider;

public final class PaymentModule_ProvideDialogInteractionEventProviderFactory implements Factory<DialogInteractionEventProvider> {
  private final PaymentModule module;

  /**
   * Not resolved at construction; the DialogInteractionProvider is fetched inside get() every
   * time.
   */
  private final Provider<DialogInteractionProvider> providerProvider;

  public PaymentModule_ProvideDialogInteractionEventProviderFactory(PaymentModule module,
      Provider<DialogInteractionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogInteractionEventProvider get() {
    return provideDialogInteractionEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideDialogInteractionEventProviderFactory create(
      PaymentModule module, Provider<DialogInteractionProvider> providerProvider) {
    return new PaymentModule_ProvideDialogInteractionEventProviderFactory(module, providerProvider);
  }

  public static DialogInteractionEventProvider provideDialogInteractionEventProvider(
      PaymentModule instance, DialogInteractionProvider provider) {
    // A null return from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogInteractionEventProvider(provider));
  }
}
