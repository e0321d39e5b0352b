/*
 * Provides a QuotesFilterEventProvider by resolving a QuotesFilterProvider on each request and
 * handing it to BaseEpubModule.provideQuotesFilterEventProvider, with the result checked for null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.QuotesFilterEventProvider;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterProvider;

public final class BaseEpubModule_ProvideQuotesFilterEventProviderFactory implements Factory<QuotesFilterEventProvider> {
  private final BaseEpubModule module;

  /**
   * Resolution of the QuotesFilterProvider is deferred until get is called.
   */
  private final Provider<QuotesFilterProvider> providerProvider;

  public BaseEpubModule_ProvideQuotesFilterEventProviderFactory(BaseEpubModule module, Provider<QuotesFilterProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuotesFilterEventProvider get() {
    // Each call re-resolves the dependency and reruns the module method. Nothing is cached here.
    return provideQuotesFilterEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideQuotesFilterEventProviderFactory create(BaseEpubModule module, Provider<QuotesFilterProvider> providerProvider) {
    return new BaseEpubModule_ProvideQuotesFilterEventProviderFactory(module, providerProvider);
  }

  public static QuotesFilterEventProvider provideQuotesFilterEventProvider(BaseEpubModule instance, QuotesFilterProvider provider) {
    // Throws NullPointerException when the module returns null, and otherwise returns the module's
    // value as is.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesFilterEventProvider(provider));
  }
}
