/*
 * Produces a LifecycleObserveProvider from a LifecycleProvider. get() fetches the
 * LifecycleProvider from providerProvider, then calls the static provideLifecycleObserveProvider,
 * which asks BaseEpubModule for the result.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleProvider;

public final class BaseEpubModule_ProvideLifecycleObserveProviderFactory implements Factory<LifecycleObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<LifecycleProvider> providerProvider;

  public BaseEpubModule_ProvideLifecycleObserveProviderFactory(BaseEpubModule module, Provider<LifecycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifecycleObserveProvider get() {
    // Not cached: every call repeats both the provider fetch and the module invocation.
    return provideLifecycleObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideLifecycleObserveProviderFactory create(BaseEpubModule module, Provider<LifecycleProvider> providerProvider) {
    return new BaseEpubModule_ProvideLifecycleObserveProviderFactory(module, providerProvider);
  }

  public static LifecycleObserveProvider provideLifecycleObserveProvider(BaseEpubModule instance, LifecycleProvider provider) {
    // Rejects a null module result with NullPointerException, and otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleObserveProvider(provider));
  }
}
