/*
 * Supplies a ParallelReadingCommandObserveProvider to the Dagger graph by handing a
 * ParallelReadingCommandProvider to AppEpubModule.provideParallelReadingCommandObserveProvider. It
 * mirrors the command event factory in this package, which consumes the same
 * ParallelReadingCommandProvider type; whether both end up wrapping one instance depends on how
 * that Provider is bound.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandProvider;

public final class AppEpubModule_ProvideParallelReadingCommandObserveProviderFactory implements Factory<ParallelReadingCommandObserveProvider> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingCommandProvider> providerProvider;

  public AppEpubModule_ProvideParallelReadingCommandObserveProviderFactory(AppEpubModule module,
      Provider<ParallelReadingCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ParallelReadingCommandObserveProvider get() {
    // Resolves the ParallelReadingCommandProvider on every call and keeps no result, so repeated
    // get() calls rerun the module method.
    return provideParallelReadingCommandObserveProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingCommandObserveProviderFactory create(
      AppEpubModule module, Provider<ParallelReadingCommandProvider> providerProvider) {
    return new AppEpubModule_ProvideParallelReadingCommandObserveProviderFactory(module, providerProvider);
  }

  public static ParallelReadingCommandObserveProvider provideParallelReadingCommandObserveProvider(
      AppEpubModule instance, ParallelReadingCommandProvider provider) {
    // checkNotNullFromProvides rejects a null return with NullPointerException before it reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingCommandObserveProvider(provider));
  }
}
