/*
 * Supplies a ParallelReadingUiCommandObserveProvider to the Dagger graph by handing a
 * ParallelReadingUiCommandProvider to
 * AppEpubModule.provideParallelReadingUiCommandObserveProvider. It pairs with the UI command event
 * factory in this package, which consumes the same source type; whether both share one instance
 * rests on that Provider's binding.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandProvider;

public final class AppEpubModule_ProvideParallelReadingUiCommandObserveProviderFactory implements Factory<ParallelReadingUiCommandObserveProvider> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingUiCommandProvider> providerProvider;

  public AppEpubModule_ProvideParallelReadingUiCommandObserveProviderFactory(AppEpubModule module,
      Provider<ParallelReadingUiCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ParallelReadingUiCommandObserveProvider get() {
    // Every get() resolves the source provider again and calls the module method; no instance is
    // stored in this factory.
    return provideParallelReadingUiCommandObserveProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingUiCommandObserveProviderFactory create(
      AppEpubModule module, Provider<ParallelReadingUiCommandProvider> providerProvider) {
    return new AppEpubModule_ProvideParallelReadingUiCommandObserveProviderFactory(module, providerProvider);
  }

  public static ParallelReadingUiCommandObserveProvider provideParallelReadingUiCommandObserveProvider(
      AppEpubModule instance, ParallelReadingUiCommandProvider provider) {
    // A null from the module method is rejected with NullPointerException before reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingUiCommandObserveProvider(provider));
  }
}
