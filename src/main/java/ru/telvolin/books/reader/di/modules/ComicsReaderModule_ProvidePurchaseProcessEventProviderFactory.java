/*
 * Supplies a PurchaseProcessEventProvider. It resolves a PurchaseProcessProvider and passes it to
 * ComicsReaderModule.providePurchaseProcessEventProvider. create wraps the module and provider
 * without calling either. get does the resolve-and-build step once per call, and the static method
 * null-checks the outcome.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessProvider;

public final class ComicsReaderModule_ProvidePurchaseProcessEventProviderFactory implements Factory<PurchaseProcessEventProvider> {
  private final ComicsReaderModule module;

  /**
   * Read only inside get, so the PurchaseProcessProvider is not created when this factory is
   * constructed.
   */
  private final Provider<PurchaseProcessProvider> providerProvider;

  public ComicsReaderModule_ProvidePurchaseProcessEventProviderFactory(ComicsReaderModule module,
      Provider<PurchaseProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call delegates to the static method with a freshly requested input, so nothing is cached
   * here.
   */
  @Override
  public PurchaseProcessEventProvider get() {
    return providePurchaseProcessEventProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvidePurchaseProcessEventProviderFactory create(
      ComicsReaderModule module, Provider<PurchaseProcessProvider> providerProvider) {
    return new ComicsReaderModule_ProvidePurchaseProcessEventProviderFactory(module, providerProvider);
  }

  /**
   * Also callable with a resolved PurchaseProcessProvider; a null result from the module becomes a
   * NullPointerException.
   */
  public static PurchaseProcessEventProvider providePurchaseProcessEventProvider(
      ComicsReaderModule module, PurchaseProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseProcessEventProvider(provider));
  }
}
