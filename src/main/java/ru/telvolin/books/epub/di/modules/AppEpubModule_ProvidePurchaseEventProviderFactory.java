/*
 * Provides PurchaseEventProvider to Dagger by passing a PurchaseProvider, resolved on each get, to
 * AppEpubModule.providePurchaseEventProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PurchaseEventProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProvider;

public final class AppEpubModule_ProvidePurchaseEventProviderFactory implements Factory<PurchaseEventProvider> {
  private final AppEpubModule module;

  private final Provider<PurchaseProvider> providerProvider;

  public AppEpubModule_ProvidePurchaseEventProviderFactory(AppEpubModule module, Provider<PurchaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseEventProvider get() {
    // The PurchaseProvider is obtained anew on every request, and nothing is cached.
    return providePurchaseEventProvider(module, providerProvider.get());
  }

  /**
   * Same as calling the constructor; the module and the provider are stored as given.
   */
  public static AppEpubModule_ProvidePurchaseEventProviderFactory create(AppEpubModule module, Provider<PurchaseProvider> providerProvider) {
    return new AppEpubModule_ProvidePurchaseEventProviderFactory(module, providerProvider);
  }

  public static PurchaseEventProvider providePurchaseEventProvider(AppEpubModule instance, PurchaseProvider provider) {
    // Throws a NullPointerException when the module returns null, so a null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseEventProvider(provider));
  }
}
