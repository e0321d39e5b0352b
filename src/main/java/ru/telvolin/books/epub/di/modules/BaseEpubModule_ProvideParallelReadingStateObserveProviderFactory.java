/*
 * Turns a ParallelReadingStateProvider into a ParallelReadingStateObserveProvider for the
 * dependency graph by forwarding it to BaseEpubModule.provideParallelReadingStateObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateProvider;

public final class BaseEpubModule_ProvideParallelReadingStateObserveProviderFactory implements Factory<ParallelReadingStateObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<ParallelReadingStateProvider> providerProvider;

  public BaseEpubModule_ProvideParallelReadingStateObserveProviderFactory(BaseEpubModule module, Provider<ParallelReadingStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ParallelReadingStateObserveProvider get() {
    // The dependency is resolved lazily, on each get and not in the constructor, and the module
    // method runs again on every call.
    return provideParallelReadingStateObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideParallelReadingStateObserveProviderFactory create(BaseEpubModule module, Provider<ParallelReadingStateProvider> providerProvider) {
    // Equivalent to calling the constructor. It holds only references to the module and the
    // provider and does no resolution.
    return new BaseEpubModule_ProvideParallelReadingStateObserveProviderFactory(module, providerProvider);
  }

  public static ParallelReadingStateObserveProvider provideParallelReadingStateObserveProvider(BaseEpubModule instance, ParallelReadingStateProvider provider) {
    // Returns the module's value unless it is null, in which case checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingStateObserveProvider(provider));
  }
}
