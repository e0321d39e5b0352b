/*
 * Produces a PageDataEventProvider from a PageDataProvider by delegating to
 * BaseEpubModule.providePageDataEventProvider, resolving the dependency each time get is called.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataProvider;

public final class BaseEpubModule_ProvidePageDataEventProviderFactory implements Factory<PageDataEventProvider> {
  private final BaseEpubModule module;

  private final Provider<PageDataProvider> providerProvider;

  public BaseEpubModule_ProvidePageDataEventProviderFactory(BaseEpubModule module, Provider<PageDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PageDataEventProvider get() {
    // The PageDataProvider is obtained only when get runs, so creating this factory does not
    // create it.
    return providePageDataEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePageDataEventProviderFactory create(BaseEpubModule module, Provider<PageDataProvider> providerProvider) {
    return new BaseEpubModule_ProvidePageDataEventProviderFactory(module, providerProvider);
  }

  public static PageDataEventProvider providePageDataEventProvider(BaseEpubModule instance, PageDataProvider provider) {
    // Throws NullPointerException if the module returns null. Otherwise the module's value is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(instance.providePageDataEventProvider(provider));
  }
}
