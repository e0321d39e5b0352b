/*
 * Produces PurchaseProcessObserveProvider for Dagger. The factory holds AppEpubModule and a
 * PurchaseProcessProvider provider, and each get resolves the provider and calls
 * providePurchaseProcessObserveProvider on the module.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PurchaseProcessObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessProvider;

public final class AppEpubModule_ProvidePurchaseProcessObserveProviderFactory implements Factory<PurchaseProcessObserveProvider> {
  private final AppEpubModule module;

  private final Provider<PurchaseProcessProvider> providerProvider;

  public AppEpubModule_ProvidePurchaseProcessObserveProviderFactory(AppEpubModule module, Provider<PurchaseProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseProcessObserveProvider get() {
    // Whether successive calls yield the same object depends on the module method and the
    // provider's scoping.
    return providePurchaseProcessObserveProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvidePurchaseProcessObserveProviderFactory create(AppEpubModule module, Provider<PurchaseProcessProvider> providerProvider) {
    return new AppEpubModule_ProvidePurchaseProcessObserveProviderFactory(module, providerProvider);
  }

  public static PurchaseProcessObserveProvider providePurchaseProcessObserveProvider(AppEpubModule instance, PurchaseProcessProvider provider) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseProcessObserveProvider(provider));
  }
}
