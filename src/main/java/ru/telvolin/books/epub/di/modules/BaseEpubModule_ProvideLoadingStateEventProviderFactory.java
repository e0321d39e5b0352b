/*
 * Supplies an EpubLoadingStateEventProvider derived from an EpubLoadingStateProvider. get() takes
 * the EpubLoadingStateProvider from providerProvider and routes it through the static
 * provideLoadingStateEventProvider to the BaseEpubModule method of that name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateProvider;

public final class BaseEpubModule_ProvideLoadingStateEventProviderFactory implements Factory<EpubLoadingStateEventProvider> {
  private final BaseEpubModule module;

  private final Provider<EpubLoadingStateProvider> providerProvider;

  public BaseEpubModule_ProvideLoadingStateEventProviderFactory(BaseEpubModule module, Provider<EpubLoadingStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EpubLoadingStateEventProvider get() {
    // Each invocation fetches from providerProvider again and reruns the module method. No
    // instance is kept between calls.
    return provideLoadingStateEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideLoadingStateEventProviderFactory create(BaseEpubModule module, Provider<EpubLoadingStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideLoadingStateEventProviderFactory(module, providerProvider);
  }

  public static EpubLoadingStateEventProvider provideLoadingStateEventProvider(BaseEpubModule instance, EpubLoadingStateProvider provider) {
    // Returns null-checked output: a null from the module causes NullPointerException rather than
    // a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingStateEventProvider(provider));
  }
}
