/*
 * Supplies a RootMigrationActionProvider built from a RootMigrationProvider. get() fetches the
 * RootMigrationProvider from the stored Provider and routes it through the static
 * provideRootMigrationActionProvider. That method calls the module's method of the same name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.RootMigrationActionProvider;
import ru.telvolin.books.epub.ppc.provider.RootMigrationProvider;

public final class AppEpubModule_ProvideRootMigrationActionProviderFactory implements Factory<RootMigrationActionProvider> {
  private final AppEpubModule module;

  private final Provider<RootMigrationProvider> providerProvider;

  public AppEpubModule_ProvideRootMigrationActionProviderFactory(AppEpubModule module, Provider<RootMigrationProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RootMigrationActionProvider get() {
    // There is no memoisation in this class. Every get() asks providerProvider for a value and
    // calls the module again, so repeated calls return whatever the module yields each time.
    return provideRootMigrationActionProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideRootMigrationActionProviderFactory create(AppEpubModule module, Provider<RootMigrationProvider> providerProvider) {
    return new AppEpubModule_ProvideRootMigrationActionProviderFactory(module, providerProvider);
  }

  public static RootMigrationActionProvider provideRootMigrationActionProvider(AppEpubModule instance, RootMigrationProvider provider) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideRootMigrationActionProvider(provider));
  }
}
