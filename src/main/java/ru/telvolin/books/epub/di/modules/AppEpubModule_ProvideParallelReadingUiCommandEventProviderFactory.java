/*
 * Supplies a ParallelReadingUiCommandEventProvider to the Dagger graph from a
 * ParallelReadingUiCommandProvider through
 * AppEpubModule.provideParallelReadingUiCommandEventProvider. The UI command observe factory in
 * this package takes the same ParallelReadingUiCommandProvider type, pairing the event and observe
 * sides on one kind of source.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandProvider;

public final class AppEpubModule_ProvideParallelReadingUiCommandEventProviderFactory implements Factory<ParallelReadingUiCommandEventProvider> {
  private final AppEpubModule module;

  private final Provider<ParallelReadingUiCommandProvider> providerProvider;

  public AppEpubModule_ProvideParallelReadingUiCommandEventProviderFactory(AppEpubModule module,
      Provider<ParallelReadingUiCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ParallelReadingUiCommandEventProvider get() {
    // The ParallelReadingUiCommandProvider is resolved on every call; repeated get() calls rerun
    // the module method rather than reuse a result.
    return provideParallelReadingUiCommandEventProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideParallelReadingUiCommandEventProviderFactory create(
      AppEpubModule module, Provider<ParallelReadingUiCommandProvider> providerProvider) {
    return new AppEpubModule_ProvideParallelReadingUiCommandEventProviderFactory(module, providerProvider);
  }

  public static ParallelReadingUiCommandEventProvider provideParallelReadingUiCommandEventProvider(
      AppEpubModule instance, ParallelReadingUiCommandProvider provider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingUiCommandEventProvider(provider));
  }
}
