/*
 * Produces a ChapterStateObserveProvider by passing a ChaptersStateProvider from an upstream
 * Provider to BaseEpubModule.provideChaptersStateObserveProvider. Its only state is the two final
 * references set in the constructor, and each get() reruns the lookup and the module call.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider;
import ru.telvolin.books.epub.ppc.ChaptersStateProvider;

public final class BaseEpubModule_ProvideChaptersStateObserveProviderFactory implements Factory<ChapterStateObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<ChaptersStateProvider> providerProvider;

  public BaseEpubModule_ProvideChaptersStateObserveProviderFactory(BaseEpubModule module,
      Provider<ChaptersStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChapterStateObserveProvider get() {
    return provideChaptersStateObserveProvider(module, providerProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor.
   */
  public static BaseEpubModule_ProvideChaptersStateObserveProviderFactory create(
      BaseEpubModule module, Provider<ChaptersStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideChaptersStateObserveProviderFactory(module, providerProvider);
  }

  public static ChapterStateObserveProvider provideChaptersStateObserveProvider(
      BaseEpubModule instance, ChaptersStateProvider provider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChaptersStateObserveProvider(provider));
  }
}
