/*
 * Provides a DialogInteractionObserveProvider by passing a lazily obtained
 * DialogInteractionProvider to the module's provideDialogInteractionObserveProvider. No result is
 * cached here, so repeated get() calls invoke the module again, and any reuse comes from the
 * binding's scope.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionProvider;

public final class PaymentModule_ProvideDialogInteractionObserveProviderFactory implements Factory<DialogInteractionObserveProvider> {
  private final PaymentModule module;

  /**
   * The same dependency type the dialog event factory consumes; whether both receive one instance
   * depends on that binding's scope.
   */
  private final Provider<DialogInteractionProvider> providerProvider;

  public PaymentModule_ProvideDialogInteractionObserveProviderFactory(PaymentModule module,
      Provider<DialogInteractionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogInteractionObserveProvider get() {
    return provideDialogInteractionObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideDialogInteractionObserveProviderFactory create(
      PaymentModule module, Provider<DialogInteractionProvider> providerProvider) {
    return new PaymentModule_ProvideDialogInteractionObserveProviderFactory(module, providerProvider);
  }

  public static DialogInteractionObserveProvider provideDialogInteractionObserveProvider(
      PaymentModule instance, DialogInteractionProvider provider) {
    // Guards against a null from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogInteractionObserveProvider(provider));
  }
}
