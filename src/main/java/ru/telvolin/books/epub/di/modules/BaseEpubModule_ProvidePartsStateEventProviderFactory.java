/*
 * Provides PartsStateEventProvider by resolving a PartsStateProvider on demand and giving it to
 * BaseEpubModule.providePartsStateEventProvider, with a null check on the result.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateProvider;

public final class BaseEpubModule_ProvidePartsStateEventProviderFactory implements Factory<PartsStateEventProvider> {
  private final BaseEpubModule module;

  private final Provider<PartsStateProvider> providerProvider;

  public BaseEpubModule_ProvidePartsStateEventProviderFactory(BaseEpubModule module, Provider<PartsStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PartsStateEventProvider get() {
    // No instance is stored, so repeated get calls run the module method again with whatever
    // providerProvider returns each time.
    return providePartsStateEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePartsStateEventProviderFactory create(BaseEpubModule module, Provider<PartsStateProvider> providerProvider) {
    return new BaseEpubModule_ProvidePartsStateEventProviderFactory(module, providerProvider);
  }

  public static PartsStateEventProvider providePartsStateEventProvider(BaseEpubModule instance, PartsStateProvider provider) {
    // Usable without a factory instance when the PartsStateProvider is already resolved. Throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePartsStateEventProvider(provider));
  }
}
