/*
 * Adapts BaseEpubModule.providePartsStateObserveProvider into a Factory that yields a
 * PartsStateObserveProvider built from a PartsStateProvider looked up on each request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PartsStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateProvider;

public final class BaseEpubModule_ProvidePartsStateObserveProviderFactory implements Factory<PartsStateObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the PartsStateEventProvider factory, so both derived providers
   * can share one PartsStateProvider when the graph supplies a single instance.
   */
  private final Provider<PartsStateProvider> providerProvider;

  public BaseEpubModule_ProvidePartsStateObserveProviderFactory(BaseEpubModule module, Provider<PartsStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PartsStateObserveProvider get() {
    // The PartsStateProvider is resolved at call time, not when this factory is created.
    return providePartsStateObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePartsStateObserveProviderFactory create(BaseEpubModule module, Provider<PartsStateProvider> providerProvider) {
    return new BaseEpubModule_ProvidePartsStateObserveProviderFactory(module, providerProvider);
  }

  public static PartsStateObserveProvider providePartsStateObserveProvider(BaseEpubModule instance, PartsStateProvider provider) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePartsStateObserveProvider(provider));
  }
}
