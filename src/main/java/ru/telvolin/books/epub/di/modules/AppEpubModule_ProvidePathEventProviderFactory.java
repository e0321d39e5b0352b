/*
 * Supplies an EpubPathEventProvider to the Dagger graph by passing a ContentPathProvider into
 * AppEpubModule.providePathEventProvider; the path observe factory in this package consumes the
 * same ContentPathProvider type, so both path views are built from one kind of source.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ContentPathProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider;

public final class AppEpubModule_ProvidePathEventProviderFactory implements Factory<EpubPathEventProvider> {
  private final AppEpubModule module;

  private final Provider<ContentPathProvider> pathProvider;

  public AppEpubModule_ProvidePathEventProviderFactory(AppEpubModule module,
      Provider<ContentPathProvider> pathProvider) {
    this.module = module;
    this.pathProvider = pathProvider;
  }

  @Override
  public EpubPathEventProvider get() {
    // The ContentPathProvider is resolved on every get() and the module method runs again; nothing
    // is cached.
    return providePathEventProvider(module, pathProvider.get());
  }

  public static AppEpubModule_ProvidePathEventProviderFactory create(AppEpubModule module,
      Provider<ContentPathProvider> pathProvider) {
    return new AppEpubModule_ProvidePathEventProviderFactory(module, pathProvider);
  }

  public static EpubPathEventProvider providePathEventProvider(AppEpubModule instance,
      ContentPathProvider pathProvider) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when providePathEventProvider
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePathEventProvider(pathProvider));
  }
}
