/*
 * Yields a CurrentChapterNameEventProvider made by
 * BaseEpubModule.provideCurrentChapterNameEventProvider from a CurrentChapterNameProvider. It
 * parallels the factories that take a CurrentChapterNameProducer instead. Each get() resolves the
 * input, then delegates to the static method.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameProvider;

public final class BaseEpubModule_ProvideCurrentChapterNameEventProviderFactory implements Factory<CurrentChapterNameEventProvider> {
  private final BaseEpubModule module;

  private final Provider<CurrentChapterNameProvider> providerProvider;

  public BaseEpubModule_ProvideCurrentChapterNameEventProviderFactory(BaseEpubModule module,
      Provider<CurrentChapterNameProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentChapterNameEventProvider get() {
    // Rebuilds through the module on every call; this class keeps no result.
    return provideCurrentChapterNameEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideCurrentChapterNameEventProviderFactory create(
      BaseEpubModule module, Provider<CurrentChapterNameProvider> providerProvider) {
    return new BaseEpubModule_ProvideCurrentChapterNameEventProviderFactory(module, providerProvider);
  }

  public static CurrentChapterNameEventProvider provideCurrentChapterNameEventProvider(
      BaseEpubModule instance, CurrentChapterNameProvider provider) {
    // Null from the module method causes NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentChapterNameEventProvider(provider));
  }
}
