/*
 * Supplies PurchaseProcessEventProvider instances to Dagger from a PurchaseProcessProvider by
 * delegating to AppEpubModule.providePurchaseProcessEventProvider. The dependency is resolved at
 * each get, not when create builds the factory.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PurchaseProcessEventProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessProvider;

public final class AppEpubModule_ProvidePurchaseProcessEventProviderFactory implements Factory<PurchaseProcessEventProvider> {
  private final AppEpubModule module;

  private final Provider<PurchaseProcessProvider> providerProvider;

  public AppEpubModule_ProvidePurchaseProcessEventProviderFactory(AppEpubModule module, Provider<PurchaseProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseProcessEventProvider get() {
    // No instance is kept here; every call asks the provider and the module again.
    return providePurchaseProcessEventProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvidePurchaseProcessEventProviderFactory create(AppEpubModule module, Provider<PurchaseProcessProvider> providerProvider) {
    // The module and the provider are stored without any check.
    return new AppEpubModule_ProvidePurchaseProcessEventProviderFactory(module, providerProvider);
  }

  public static PurchaseProcessEventProvider providePurchaseProcessEventProvider(AppEpubModule instance, PurchaseProcessProvider provider) {
    // Preconditions guarantees a non-null result or throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseProcessEventProvider(provider));
  }
}
