/*
 * Adapts BaseEpubModule.provideQuotesFilterObserveProvider into a Factory that produces a
 * QuotesFilterObserveProvider from a QuotesFilterProvider fetched on demand.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.QuotesFilterObserveProvider;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterProvider;

public final class BaseEpubModule_ProvideQuotesFilterObserveProviderFactory implements Factory<QuotesFilterObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the QuotesFilterEventProvider factory, so both can be built
   * over one QuotesFilterProvider when the graph supplies a single instance.
   */
  private final Provider<QuotesFilterProvider> providerProvider;

  public BaseEpubModule_ProvideQuotesFilterObserveProviderFactory(BaseEpubModule module, Provider<QuotesFilterProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuotesFilterObserveProvider get() {
    // The lookup and the module call both happen on every get. No instance is retained.
    return provideQuotesFilterObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideQuotesFilterObserveProviderFactory create(BaseEpubModule module, Provider<QuotesFilterProvider> providerProvider) {
    return new BaseEpubModule_ProvideQuotesFilterObserveProviderFactory(module, providerProvider);
  }

  public static QuotesFilterObserveProvider provideQuotesFilterObserveProvider(BaseEpubModule instance, QuotesFilterProvider provider) {
    // A null module result causes NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesFilterObserveProvider(provider));
  }
}
