/*
 * Builds a LoaderStateEventProvider by resolving a LoaderStateProvider and passing it to
 * AppEpubModule.provideLoaderStateEventProvider. Construction only stores the module and provider;
 * get() resolves the dependency on each call and the static method throws NullPointerException if
 * the module returns null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.LoaderStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateProvider;

public final class AppEpubModule_ProvideLoaderStateEventProviderFactory implements Factory<LoaderStateEventProvider> {
  private final AppEpubModule module;

  private final Provider<LoaderStateProvider> loaderStateProvider;

  public AppEpubModule_ProvideLoaderStateEventProviderFactory(AppEpubModule module,
      Provider<LoaderStateProvider> loaderStateProvider) {
    this.module = module;
    this.loaderStateProvider = loaderStateProvider;
  }

  @Override
  public LoaderStateEventProvider get() {
    return provideLoaderStateEventProvider(module, loaderStateProvider.get());
  }

  public static AppEpubModule_ProvideLoaderStateEventProviderFactory create(AppEpubModule module,
      Provider<LoaderStateProvider> loaderStateProvider) {
    return new AppEpubModule_ProvideLoaderStateEventProviderFactory(module, loaderStateProvider);
  }

  public static LoaderStateEventProvider provideLoaderStateEventProvider(AppEpubModule module,
      LoaderStateProvider loaderStateProvider) {
    // Returns the module's value as is when non-null, so callers never see a null
    // LoaderStateEventProvider.
    return Preconditions.checkNotNullFromProvides(module.provideLoaderStateEventProvider(loaderStateProvider));
  }
}
