/*
 * Supplies a PageApiActionProvider by resolving a PageApiProvider and passing it to the module's
 * providerPageApiActionProvider method. create stores the module and the Provider in a new
 * factory, and get does the resolution and delegation per request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiProvider;

public final class BaseEpubModule_ProviderPageApiActionProviderFactory implements Factory<PageApiActionProvider> {
  private final BaseEpubModule module;

  private final Provider<PageApiProvider> providerProvider;

  public BaseEpubModule_ProviderPageApiActionProviderFactory(BaseEpubModule module, Provider<PageApiProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PageApiActionProvider get() {
    // Nothing is cached, so each call invokes the module method again with a freshly fetched
    // PageApiProvider.
    return providerPageApiActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderPageApiActionProviderFactory create(BaseEpubModule module, Provider<PageApiProvider> providerProvider) {
    return new BaseEpubModule_ProviderPageApiActionProviderFactory(module, providerProvider);
  }

  /**
   * A null module result throws a NullPointerException.
   */
  public static PageApiActionProvider providerPageApiActionProvider(BaseEpubModule instance, PageApiProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerPageApiActionProvider(provider));
  }
}
