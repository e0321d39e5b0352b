/*
 * Builds a TouchObserveProvider from a TouchProvider in the same way as the touch action factory,
 * but through the module's provideTouchObserveProvider method instead. The graph makes one factory
 * through create and calls get each time the binding is requested.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.TouchObserveProvider;
import ru.telvolin.books.epub.ppc.provider.TouchProvider;

public final class BaseEpubModule_ProvideTouchObserveProviderFactory implements Factory<TouchObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<TouchProvider> providerProvider;

  public BaseEpubModule_ProvideTouchObserveProviderFactory(BaseEpubModule module, Provider<TouchProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TouchObserveProvider get() {
    return provideTouchObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideTouchObserveProviderFactory create(BaseEpubModule module, Provider<TouchProvider> providerProvider) {
    return new BaseEpubModule_ProvideTouchObserveProviderFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null result from the module method by throwing a
   * NullPointerException instead of returning it.
   */
  public static TouchObserveProvider provideTouchObserveProvider(BaseEpubModule instance, TouchProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTouchObserveProvider(provider));
  }
}
