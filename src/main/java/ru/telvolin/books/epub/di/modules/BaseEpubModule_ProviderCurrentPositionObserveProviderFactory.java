/*
 * Yields a CurrentPositionObserveProvider from a CurrentPositionProvider, the same input type as
 * the position event factory, via the module's providerCurrentPositionObserveProvider method. The
 * graph creates it through create and calls get per request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CurrentPositionObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionProvider;

public final class BaseEpubModule_ProviderCurrentPositionObserveProviderFactory implements Factory<CurrentPositionObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<CurrentPositionProvider> providerProvider;

  public BaseEpubModule_ProviderCurrentPositionObserveProviderFactory(BaseEpubModule module, Provider<CurrentPositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentPositionObserveProvider get() {
    // Each call resolves the position provider afresh and hands it to the static helper, keeping
    // no state beyond the two final fields.
    return providerCurrentPositionObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderCurrentPositionObserveProviderFactory create(BaseEpubModule module, Provider<CurrentPositionProvider> providerProvider) {
    return new BaseEpubModule_ProviderCurrentPositionObserveProviderFactory(module, providerProvider);
  }

  /**
   * A null from the module triggers a NullPointerException in checkNotNullFromProvides.
   */
  public static CurrentPositionObserveProvider providerCurrentPositionObserveProvider(BaseEpubModule instance, CurrentPositionProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerCurrentPositionObserveProvider(provider));
  }
}
