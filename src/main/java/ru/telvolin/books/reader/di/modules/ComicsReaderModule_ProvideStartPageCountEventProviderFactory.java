/*
 * Supplies a StartPageCountEventProvider by passing a StartPageCountProvider from its provider to
 * ComicsReaderModule.provideStartPageCountEventProvider. The module's result is null-checked
 * before get() returns it.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.StartPageCountEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountProvider;

public final class ComicsReaderModule_ProvideStartPageCountEventProviderFactory implements Factory<StartPageCountEventProvider> {
  private final ComicsReaderModule module;

  private final Provider<StartPageCountProvider> providerProvider;

  public ComicsReaderModule_ProvideStartPageCountEventProviderFactory(ComicsReaderModule module, Provider<StartPageCountProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StartPageCountEventProvider get() {
    // The StartPageCountProvider is fetched anew on every call. Whether all dependents see the
    // same one is decided by that provider's scope, not here.
    return provideStartPageCountEventProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideStartPageCountEventProviderFactory create(ComicsReaderModule module, Provider<StartPageCountProvider> providerProvider) {
    return new ComicsReaderModule_ProvideStartPageCountEventProviderFactory(module, providerProvider);
  }

  /**
   * Static so no factory instance is required. Preconditions.checkNotNullFromProvides throws when
   * the module method yields null, so an injected event provider is always present.
   */
  public static StartPageCountEventProvider provideStartPageCountEventProvider(ComicsReaderModule instance, StartPageCountProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartPageCountEventProvider(provider));
  }
}
