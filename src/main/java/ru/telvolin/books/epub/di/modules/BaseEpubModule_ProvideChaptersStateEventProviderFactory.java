/*
 * Supplies a ChapterStateEventProvider built by BaseEpubModule.provideChaptersStateEventProvider
 * from a ChaptersStateProvider, and the ChapterStateObserveProvider factory takes the same input
 * type. Control runs from get() to providerProvider.get(), then to the static method, then to the
 * module method.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.ChapterStateEventProvider;
import ru.telvolin.books.epub.ppc.ChaptersStateProvider;

public final class BaseEpubModule_ProvideChaptersStateEventProviderFactory implements Factory<ChapterStateEventProvider> {
  private final BaseEpubModule module;

  private final Provider<ChaptersStateProvider> providerProvider;

  public BaseEpubModule_ProvideChaptersStateEventProviderFactory(BaseEpubModule module,
      Provider<ChaptersStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChapterStateEventProvider get() {
    // The input is fetched at call time, so a failure in the upstream Provider surfaces here
    // rather than at construction.
    return provideChaptersStateEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideChaptersStateEventProviderFactory create(
      BaseEpubModule module, Provider<ChaptersStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideChaptersStateEventProviderFactory(module, providerProvider);
  }

  public static ChapterStateEventProvider provideChaptersStateEventProvider(BaseEpubModule instance,
      ChaptersStateProvider provider) {
    // Null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChaptersStateEventProvider(provider));
  }
}
