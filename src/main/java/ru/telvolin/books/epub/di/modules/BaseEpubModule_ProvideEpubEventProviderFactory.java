/*
 * Supplies an EpubActionProvider, obtained from BaseEpubModule.provideEpubEventProvider given an
 * EpubProvider from an upstream Provider. Each get() resolves the EpubProvider and hands it to the
 * static method, which calls the module and rejects null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.EpubActionProvider;
import ru.telvolin.books.epub.ppc.provider.EpubProvider;

public final class BaseEpubModule_ProvideEpubEventProviderFactory implements Factory<EpubActionProvider> {
  private final BaseEpubModule module;

  private final Provider<EpubProvider> providerProvider;

  public BaseEpubModule_ProvideEpubEventProviderFactory(BaseEpubModule module,
      Provider<EpubProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EpubActionProvider get() {
    // No instance is kept; each call builds through the module again.
    return provideEpubEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideEpubEventProviderFactory create(BaseEpubModule module,
      Provider<EpubProvider> providerProvider) {
    return new BaseEpubModule_ProvideEpubEventProviderFactory(module, providerProvider);
  }

  public static EpubActionProvider provideEpubEventProvider(BaseEpubModule instance,
      EpubProvider provider) {
    // A null result leads to NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubEventProvider(provider));
  }
}
