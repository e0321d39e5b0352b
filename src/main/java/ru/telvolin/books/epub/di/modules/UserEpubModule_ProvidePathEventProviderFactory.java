/*
 * Supplies an EpubPathEventProvider by passing an OwnContentPathProvider, taken from its provider,
 * to UserEpubModule.providePathEventProvider. A null result is rejected with a
 * NullPointerException.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider;
import ru.telvolin.books.epub.ppc.provider.OwnContentPathProvider;

public final class UserEpubModule_ProvidePathEventProviderFactory implements Factory<EpubPathEventProvider> {
  private final UserEpubModule module;

  private final Provider<OwnContentPathProvider> pathProvider;

  public UserEpubModule_ProvidePathEventProviderFactory(UserEpubModule module,
      Provider<OwnContentPathProvider> pathProvider) {
    this.module = module;
    this.pathProvider = pathProvider;
  }

  @Override
  public EpubPathEventProvider get() {
    // The path provider is resolved again on every get(). This factory keeps no instance, so any
    // sharing depends on how OwnContentPathProvider is bound.
    return providePathEventProvider(module, pathProvider.get());
  }

  public static UserEpubModule_ProvidePathEventProviderFactory create(UserEpubModule module,
      Provider<OwnContentPathProvider> pathProvider) {
    return new UserEpubModule_ProvidePathEventProviderFactory(module, pathProvider);
  }

  public static EpubPathEventProvider providePathEventProvider(UserEpubModule instance,
      OwnContentPathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePathEventProvider(pathProvider));
  }
}
