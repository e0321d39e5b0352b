/*
 * Builds a FullObserveProvider from a FullProvider via AppEpubModule.provideFullObserveProvider,
 * using the same input type as the FullEventProvider factory. get() resolves the FullProvider each
 * call and the static method rejects a null result.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FullProvider;

public final class AppEpubModule_ProvideFullObserveProviderFactory implements Factory<FullObserveProvider> {
  private final AppEpubModule module;

  private final Provider<FullProvider> fullProvider;

  public AppEpubModule_ProvideFullObserveProviderFactory(AppEpubModule module,
      Provider<FullProvider> fullProvider) {
    this.module = module;
    this.fullProvider = fullProvider;
  }

  @Override
  public FullObserveProvider get() {
    // No value is kept between calls, so each request consults fullProvider and the module again.
    return provideFullObserveProvider(module, fullProvider.get());
  }

  public static AppEpubModule_ProvideFullObserveProviderFactory create(AppEpubModule module,
      Provider<FullProvider> fullProvider) {
    return new AppEpubModule_ProvideFullObserveProviderFactory(module, fullProvider);
  }

  public static FullObserveProvider provideFullObserveProvider(AppEpubModule module,
      FullProvider fullProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideFullObserveProvider(fullProvider));
  }
}
