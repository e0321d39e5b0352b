/*
 * Supplies a ParallelReadingCommandEventProvider to the Dagger graph from a
 * ParallelReadingCommandProvider via AppEpubModule.provideParallelReadingCommandEventProvider. The
 * command observe factory in this package takes the same ParallelReadingCommandProvider type, so
 * the event and observe sides are built from one kind of source; whether they share one instance
 * is decided by how that Provider is bound.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandProvider;

public final class AppEpubModule_ProvideParallelReadingCommandEventProviderFactory implements Factory<ParallelReadingCommandEventProvider> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingCommandProvider> providerProvider;

  public AppEpubModule_ProvideParallelReadingCommandEventProviderFactory(AppEpubModule module,
      Provider<ParallelReadingCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ParallelReadingCommandEventProvider get() {
    // The source provider is fetched on every get() and the module method reruns each time; this
    // class caches nothing.
    return provideParallelReadingCommandEventProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingCommandEventProviderFactory create(
      AppEpubModule module, Provider<ParallelReadingCommandProvider> providerProvider) {
    return new AppEpubModule_ProvideParallelReadingCommandEventProviderFactory(module, providerProvider);
  }

  public static ParallelReadingCommandEventProvider provideParallelReadingCommandEventProvider(
      AppEpubModule instance, ParallelReadingCommandProvider provider) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingCommandEventProvider(provider));
  }
}
