/*
 * Supplies a PageApiObserveProvider from a PageApiProvider, the same input as the page API action
 * factory, through the module's providerPageApiObserveProvider method. The graph builds it with
 * create and calls get whenever the binding is needed.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PageApiObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiProvider;

public final class BaseEpubModule_ProviderPageApiObserveProviderFactory implements Factory<PageApiObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<PageApiProvider> providerProvider;

  public BaseEpubModule_ProviderPageApiObserveProviderFactory(BaseEpubModule module, Provider<PageApiProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PageApiObserveProvider get() {
    // The PageApiProvider is fetched at call time, so a failure in that Provider shows up only
    // when this binding is requested.
    return providerPageApiObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderPageApiObserveProviderFactory create(BaseEpubModule module, Provider<PageApiProvider> providerProvider) {
    return new BaseEpubModule_ProviderPageApiObserveProviderFactory(module, providerProvider);
  }

  /**
   * Null results fail with a NullPointerException.
   */
  public static PageApiObserveProvider providerPageApiObserveProvider(BaseEpubModule instance, PageApiProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerPageApiObserveProvider(provider));
  }
}
