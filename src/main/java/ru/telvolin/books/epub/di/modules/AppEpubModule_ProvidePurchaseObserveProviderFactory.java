/*
 * Lets Dagger build a PurchaseObserveProvider. get resolves a PurchaseProvider, and the static
 * providePurchaseObserveProvider hands it to AppEpubModule and rejects a null result.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PurchaseObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProvider;

public final class AppEpubModule_ProvidePurchaseObserveProviderFactory implements Factory<PurchaseObserveProvider> {
  private final AppEpubModule module;

  private final Provider<PurchaseProvider> providerProvider;

  public AppEpubModule_ProvidePurchaseObserveProviderFactory(AppEpubModule module, Provider<PurchaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseObserveProvider get() {
    // The provider lookup and the module call repeat for each request.
    return providePurchaseObserveProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvidePurchaseObserveProviderFactory create(AppEpubModule module, Provider<PurchaseProvider> providerProvider) {
    // Takes a provider rather than a PurchaseProvider itself, so resolution waits until get.
    return new AppEpubModule_ProvidePurchaseObserveProviderFactory(module, providerProvider);
  }

  public static PurchaseObserveProvider providePurchaseObserveProvider(AppEpubModule instance, PurchaseProvider provider) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseObserveProvider(provider));
  }
}
