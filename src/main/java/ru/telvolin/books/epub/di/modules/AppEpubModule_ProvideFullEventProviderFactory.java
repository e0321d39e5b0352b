/*
 * Builds a FullEventProvider by resolving a FullProvider and passing it to
 * AppEpubModule.provideFullEventProvider. get() repeats this on every call, and the static method
 * turns a null module result into a NullPointerException.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.FullEventProvider;
import ru.telvolin.books.epub.ppc.provider.FullProvider;

public final class AppEpubModule_ProvideFullEventProviderFactory implements Factory<FullEventProvider> {
  private final AppEpubModule module;

  private final Provider<FullProvider> fullProvider;

  public AppEpubModule_ProvideFullEventProviderFactory(AppEpubModule module,
      Provider<FullProvider> fullProvider) {
    this.module = module;
    this.fullProvider = fullProvider;
  }

  @Override
  public FullEventProvider get() {
    return provideFullEventProvider(module, fullProvider.get());
  }

  public static AppEpubModule_ProvideFullEventProviderFactory create(AppEpubModule module,
      Provider<FullProvider> fullProvider) {
    return new AppEpubModule_ProvideFullEventProviderFactory(module, fullProvider);
  }

  public static FullEventProvider provideFullEventProvider(AppEpubModule module,
      FullProvider fullProvider) {
    // Both get() and direct callers go through this method, so neither path can receive null.
    return Preconditions.checkNotNullFromProvides(module.provideFullEventProvider(fullProvider));
  }
}
