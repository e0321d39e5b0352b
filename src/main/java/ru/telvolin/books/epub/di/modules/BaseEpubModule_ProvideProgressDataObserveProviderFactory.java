/*
 * Produces ProgressDataObserveProvider instances from a ProgressDataProvider, resolved at request
 * time, via BaseEpubModule.provideProgressDataObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataProvider;

public final class BaseEpubModule_ProvideProgressDataObserveProviderFactory implements Factory<ProgressDataObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the ProgressDataEventProvider factory, so both derived
   * providers can sit over one ProgressDataProvider if the graph shares it.
   */
  private final Provider<ProgressDataProvider> providerProvider;

  public BaseEpubModule_ProvideProgressDataObserveProviderFactory(BaseEpubModule module, Provider<ProgressDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProgressDataObserveProvider get() {
    // No instance is cached. Every get produces whatever the module method returns for the
    // currently resolved dependency.
    return provideProgressDataObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideProgressDataObserveProviderFactory create(BaseEpubModule module, Provider<ProgressDataProvider> providerProvider) {
    return new BaseEpubModule_ProvideProgressDataObserveProviderFactory(module, providerProvider);
  }

  public static ProgressDataObserveProvider provideProgressDataObserveProvider(BaseEpubModule instance, ProgressDataProvider provider) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressDataObserveProvider(provider));
  }
}
