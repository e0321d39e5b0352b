/*
 * Builds a PurchaseResultEventProvider from a PurchaseResultProvider. get() asks the injected
 * Provider for a PurchaseResultProvider, then passes it with the stored module to
 * providePurchaseResultEventProvider. No built value is retained, so each get() repeats the whole
 * chain.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultProvider;

public final class MultiCardModule_ProvidePurchaseResultEventProviderFactory implements Factory<PurchaseResultEventProvider> {
  private final MultiCardModule module;

  /**
   * This field holds a Provider rather than a PurchaseResultProvider, so resolution is deferred
   * until get() is called.
   */
  private final Provider<PurchaseResultProvider> providerProvider;

  public MultiCardModule_ProvidePurchaseResultEventProviderFactory(MultiCardModule module,
      Provider<PurchaseResultProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseResultEventProvider get() {
    return providePurchaseResultEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePurchaseResultEventProviderFactory create(MultiCardModule module,
      Provider<PurchaseResultProvider> providerProvider) {
    return new MultiCardModule_ProvidePurchaseResultEventProviderFactory(module, providerProvider);
  }

  public static PurchaseResultEventProvider providePurchaseResultEventProvider(MultiCardModule instance,
      PurchaseResultProvider provider) {
    // A null from the module method becomes a NullPointerException before anything is returned.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseResultEventProvider(provider));
  }
}
