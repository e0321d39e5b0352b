/*
 * Creates an EpubLoadingStateObserveProvider from an EpubLoadingStateProvider. The input is
 * obtained on each get() from providerProvider and passed to
 * BaseEpubModule.provideLoadingStateObserveProvider through the static method below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateProvider;

public final class BaseEpubModule_ProvideLoadingStateObserveProviderFactory implements Factory<EpubLoadingStateObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<EpubLoadingStateProvider> providerProvider;

  public BaseEpubModule_ProvideLoadingStateObserveProviderFactory(BaseEpubModule module, Provider<EpubLoadingStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EpubLoadingStateObserveProvider get() {
    // No caching is done here. Repeated get() calls each trigger one provider lookup and one
    // module call.
    return provideLoadingStateObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideLoadingStateObserveProviderFactory create(BaseEpubModule module, Provider<EpubLoadingStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideLoadingStateObserveProviderFactory(module, providerProvider);
  }

  public static EpubLoadingStateObserveProvider provideLoadingStateObserveProvider(BaseEpubModule instance, EpubLoadingStateProvider provider) {
    // Works without a factory instance when both arguments are at hand. A null result from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingStateObserveProvider(provider));
  }
}
