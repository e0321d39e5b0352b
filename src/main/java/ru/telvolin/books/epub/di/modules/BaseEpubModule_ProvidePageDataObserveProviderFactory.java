/*
 * Supplies PageDataObserveProvider instances by passing a PageDataProvider, pulled from its
 * provider, to BaseEpubModule.providePageDataObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataProvider;

public final class BaseEpubModule_ProvidePageDataObserveProviderFactory implements Factory<PageDataObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the PageDataEventProvider factory, so both can be built over
   * one PageDataProvider.
   */
  private final Provider<PageDataProvider> providerProvider;

  public BaseEpubModule_ProvidePageDataObserveProviderFactory(BaseEpubModule module, Provider<PageDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PageDataObserveProvider get() {
    // Each call to get repeats both the lookup and the module call.
    return providePageDataObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePageDataObserveProviderFactory create(BaseEpubModule module, Provider<PageDataProvider> providerProvider) {
    return new BaseEpubModule_ProvidePageDataObserveProviderFactory(module, providerProvider);
  }

  public static PageDataObserveProvider providePageDataObserveProvider(BaseEpubModule instance, PageDataProvider provider) {
    // A null from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePageDataObserveProvider(provider));
  }
}
