/*
 * Supplies a PurchaseObserveProvider from a PurchaseProvider through
 * ComicsReaderModule.providePurchaseObserveProvider. It takes the same input type as the
 * purchase-event factory; whether both receive one shared PurchaseProvider object depends on how
 * that type is bound.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PurchaseObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProvider;

public final class ComicsReaderModule_ProvidePurchaseObserveProviderFactory implements Factory<PurchaseObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<PurchaseProvider> providerProvider;

  public ComicsReaderModule_ProvidePurchaseObserveProviderFactory(ComicsReaderModule module,
      Provider<PurchaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Resolves the PurchaseProvider and builds the result on every call, keeping nothing between
   * calls.
   */
  @Override
  public PurchaseObserveProvider get() {
    return providePurchaseObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvidePurchaseObserveProviderFactory create(
      ComicsReaderModule module, Provider<PurchaseProvider> providerProvider) {
    return new ComicsReaderModule_ProvidePurchaseObserveProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static PurchaseObserveProvider providePurchaseObserveProvider(ComicsReaderModule module,
      PurchaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseObserveProvider(provider));
  }
}
