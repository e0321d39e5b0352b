/*
 * Supplies a CurrentChapterNameObserveProvider made by
 * BaseEpubModule.provideCurrentChapterNameObserveProvider from a CurrentChapterNameProvider. The
 * module and upstream Provider are fixed at construction or through create(). Every get() fetches
 * the input and passes it through the static method, which runs the module method and checks its
 * result.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameProvider;

public final class BaseEpubModule_ProvideCurrentChapterNameObserveProviderFactory implements Factory<CurrentChapterNameObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Shares its input type with the CurrentChapterNameEventProvider factory.
   */
  private final Provider<CurrentChapterNameProvider> providerProvider;

  public BaseEpubModule_ProvideCurrentChapterNameObserveProviderFactory(BaseEpubModule module,
      Provider<CurrentChapterNameProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentChapterNameObserveProvider get() {
    return provideCurrentChapterNameObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideCurrentChapterNameObserveProviderFactory create(
      BaseEpubModule module, Provider<CurrentChapterNameProvider> providerProvider) {
    return new BaseEpubModule_ProvideCurrentChapterNameObserveProviderFactory(module, providerProvider);
  }

  public static CurrentChapterNameObserveProvider provideCurrentChapterNameObserveProvider(
      BaseEpubModule instance, CurrentChapterNameProvider provider) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentChapterNameObserveProvider(provider));
  }
}
