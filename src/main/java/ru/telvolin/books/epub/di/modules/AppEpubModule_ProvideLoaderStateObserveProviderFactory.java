/*
 * Supplies a LoaderStateObserveProvider to the Dagger graph: get() pulls a LoaderStateProvider
 * from the injected Provider and hands it to AppEpubModule.provideLoaderStateObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.LoaderStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateProvider;

public final class AppEpubModule_ProvideLoaderStateObserveProviderFactory implements Factory<LoaderStateObserveProvider> {
  private final AppEpubModule module;

  private final Provider<LoaderStateProvider> providerProvider;

  public AppEpubModule_ProvideLoaderStateObserveProviderFactory(AppEpubModule module,
      Provider<LoaderStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoaderStateObserveProvider get() {
    // The LoaderStateProvider is requested anew on every get(), and this class caches neither it
    // nor the result.
    return provideLoaderStateObserveProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideLoaderStateObserveProviderFactory create(AppEpubModule module,
      Provider<LoaderStateProvider> providerProvider) {
    return new AppEpubModule_ProvideLoaderStateObserveProviderFactory(module, providerProvider);
  }

  public static LoaderStateObserveProvider provideLoaderStateObserveProvider(AppEpubModule instance,
      LoaderStateProvider provider) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module method returns
    // null, so a null binding fails here rather than downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideLoaderStateObserveProvider(provider));
  }
}
