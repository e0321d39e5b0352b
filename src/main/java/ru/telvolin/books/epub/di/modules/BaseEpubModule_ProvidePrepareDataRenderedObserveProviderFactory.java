/*
 * Exposes BaseEpubModule.providePrepareDataRenderedObserveProvider as a Factory that converts a
 * RenderedProvider obtained on demand into a RenderedObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.RenderedObserveProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedProvider;

public final class BaseEpubModule_ProvidePrepareDataRenderedObserveProviderFactory implements Factory<RenderedObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the RenderedEventProvider factory, so both can be built over
   * one RenderedProvider when the graph shares a single instance.
   */
  private final Provider<RenderedProvider> providerProvider;

  public BaseEpubModule_ProvidePrepareDataRenderedObserveProviderFactory(BaseEpubModule module, Provider<RenderedProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RenderedObserveProvider get() {
    // Each get re-resolves the RenderedProvider and repeats the module call, with no caching here.
    return providePrepareDataRenderedObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePrepareDataRenderedObserveProviderFactory create(BaseEpubModule module, Provider<RenderedProvider> providerProvider) {
    return new BaseEpubModule_ProvidePrepareDataRenderedObserveProviderFactory(module, providerProvider);
  }

  public static RenderedObserveProvider providePrepareDataRenderedObserveProvider(BaseEpubModule instance, RenderedProvider provider) {
    // Returns the module's result, or throws NullPointerException if that result is null.
    return Preconditions.checkNotNullFromProvides(instance.providePrepareDataRenderedObserveProvider(provider));
  }
}
