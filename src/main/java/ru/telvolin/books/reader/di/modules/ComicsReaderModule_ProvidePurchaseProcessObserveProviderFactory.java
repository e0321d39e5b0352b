/*
 * Supplies a PurchaseProcessObserveProvider. It calls
 * ComicsReaderModule.providePurchaseProcessObserveProvider with a PurchaseProcessProvider resolved
 * on each get. It uses the same input type as the purchase-process event factory but calls a
 * different module method. Construction stores references only, and the static method rejects a
 * null return.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessProvider;

public final class ComicsReaderModule_ProvidePurchaseProcessObserveProviderFactory implements Factory<PurchaseProcessObserveProvider> {
  private final ComicsReaderModule module;

  /**
   * Asked once per get; a null provider surfaces only then, as a NullPointerException.
   */
  private final Provider<PurchaseProcessProvider> providerProvider;

  public ComicsReaderModule_ProvidePurchaseProcessObserveProviderFactory(
      ComicsReaderModule module, Provider<PurchaseProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Builds a new result on every call, and exceptions from the provider or the module pass
   * straight through.
   */
  @Override
  public PurchaseProcessObserveProvider get() {
    return providePurchaseProcessObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvidePurchaseProcessObserveProviderFactory create(
      ComicsReaderModule module, Provider<PurchaseProcessProvider> providerProvider) {
    return new ComicsReaderModule_ProvidePurchaseProcessObserveProviderFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides returns a non-null result as is and throws NullPointerException for
   * null.
   */
  public static PurchaseProcessObserveProvider providePurchaseProcessObserveProvider(
      ComicsReaderModule module, PurchaseProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseProcessObserveProvider(provider));
  }
}
