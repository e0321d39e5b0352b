/*
 * Supplies an EpubPathObserveProvider to the Dagger graph from a ContentPathProvider via
 * AppEpubModule.providePathObserveProvider, mirroring the path event factory that takes the same
 * ContentPathProvider type.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ContentPathProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider;

public final class AppEpubModule_ProvidePathObserveProviderFactory implements Factory<EpubPathObserveProvider> {
  private final AppEpubModule module;

  private final Provider<ContentPathProvider> pathProvider;

  public AppEpubModule_ProvidePathObserveProviderFactory(AppEpubModule module,
      Provider<ContentPathProvider> pathProvider) {
    this.module = module;
    this.pathProvider = pathProvider;
  }

  @Override
  public EpubPathObserveProvider get() {
    // Every call fetches the ContentPathProvider and runs the module method again; the factory
    // keeps only the module and its Provider.
    return providePathObserveProvider(module, pathProvider.get());
  }

  public static AppEpubModule_ProvidePathObserveProviderFactory create(AppEpubModule module,
      Provider<ContentPathProvider> pathProvider) {
    return new AppEpubModule_ProvidePathObserveProviderFactory(module, pathProvider);
  }

  public static EpubPathObserveProvider providePathObserveProvider(AppEpubModule instance,
      ContentPathProvider pathProvider) {
    // A null return fails here with NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePathObserveProvider(pathProvider));
  }
}
