/*
 * Supplies a PurchaseEventProvider. On each get it resolves a PurchaseProvider and calls
 * ComicsReaderModule.providePurchaseEventProvider with it. Construction does nothing but store the
 * module and the provider, and the static method rejects a null result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PurchaseEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProvider;

public final class ComicsReaderModule_ProvidePurchaseEventProviderFactory implements Factory<PurchaseEventProvider> {
  private final ComicsReaderModule module;

  /**
   * Asked once per get and never during construction.
   */
  private final Provider<PurchaseProvider> providerProvider;

  public ComicsReaderModule_ProvidePurchaseEventProviderFactory(ComicsReaderModule module,
      Provider<PurchaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Builds a new result per call. Any exception from the provider or the module propagates to the
   * caller.
   */
  @Override
  public PurchaseEventProvider get() {
    return providePurchaseEventProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvidePurchaseEventProviderFactory create(
      ComicsReaderModule module, Provider<PurchaseProvider> providerProvider) {
    return new ComicsReaderModule_ProvidePurchaseEventProviderFactory(module, providerProvider);
  }

  /**
   * The non-null check on the module's return value happens here for both routes into this
   * factory.
   */
  public static PurchaseEventProvider providePurchaseEventProvider(ComicsReaderModule module,
      PurchaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseEventProvider(provider));
  }
}
