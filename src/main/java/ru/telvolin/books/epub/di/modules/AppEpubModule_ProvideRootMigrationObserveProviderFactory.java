/*
 * Builds a RootMigrationObserveProvider out of a RootMigrationProvider. The RootMigrationProvider
 * is taken lazily from providerProvider on each get() and passed to
 * AppEpubModule.provideRootMigrationObserveProvider through the static helper below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.RootMigrationObserveProvider;
import ru.telvolin.books.epub.ppc.provider.RootMigrationProvider;

public final class AppEpubModule_ProvideRootMigrationObserveProviderFactory implements Factory<RootMigrationObserveProvider> {
  private final AppEpubModule module;

  private final Provider<RootMigrationProvider> providerProvider;

  public AppEpubModule_ProvideRootMigrationObserveProviderFactory(AppEpubModule module, Provider<RootMigrationProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RootMigrationObserveProvider get() {
    // Each invocation repeats both steps: it fetches from providerProvider and then calls the
    // module. This class keeps no result between calls.
    return provideRootMigrationObserveProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideRootMigrationObserveProviderFactory create(AppEpubModule module, Provider<RootMigrationProvider> providerProvider) {
    return new AppEpubModule_ProvideRootMigrationObserveProviderFactory(module, providerProvider);
  }

  public static RootMigrationObserveProvider provideRootMigrationObserveProvider(AppEpubModule instance, RootMigrationProvider provider) {
    // Callers holding a module and a RootMigrationProvider can call this directly and skip the
    // factory. A null from the module still raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRootMigrationObserveProvider(provider));
  }
}
