/*
 * Delivers a ParallelReadingStateEventProvider by fetching a ParallelReadingStateProvider and
 * passing it to the module's providerParallelReadingStateEventProvider method. The constructor and
 * create only keep the module and the Provider, and get performs the fetch and the module call on
 * each request, with no caching.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateProvider;

public final class BaseEpubModule_ProviderParallelReadingStateEventProviderFactory implements Factory<ParallelReadingStateEventProvider> {
  private final BaseEpubModule module;

  private final Provider<ParallelReadingStateProvider> providerProvider;

  public BaseEpubModule_ProviderParallelReadingStateEventProviderFactory(BaseEpubModule module, Provider<ParallelReadingStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ParallelReadingStateEventProvider get() {
    // Whether repeated calls hand back one shared object depends on the scoping of the module
    // method and of the Provider, not on this factory.
    return providerParallelReadingStateEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderParallelReadingStateEventProviderFactory create(BaseEpubModule module, Provider<ParallelReadingStateProvider> providerProvider) {
    return new BaseEpubModule_ProviderParallelReadingStateEventProviderFactory(module, providerProvider);
  }

  /**
   * A null module result throws a NullPointerException.
   */
  public static ParallelReadingStateEventProvider providerParallelReadingStateEventProvider(BaseEpubModule instance, ParallelReadingStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerParallelReadingStateEventProvider(provider));
  }
}
