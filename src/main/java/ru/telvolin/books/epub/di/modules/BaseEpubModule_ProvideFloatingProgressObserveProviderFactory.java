/*
 * Yields a FloatingProgressObserveProvider from a FloatingProgressProvider. The input comes from
 * the same kind of upstream Provider as the floating-progress action factory. Here it is passed to
 * BaseEpubModule.provideFloatingProgressObserveProvider through the static method below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.FloatingProgressObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressProvider;

public final class BaseEpubModule_ProvideFloatingProgressObserveProviderFactory implements Factory<FloatingProgressObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<FloatingProgressProvider> providerProvider;

  public BaseEpubModule_ProvideFloatingProgressObserveProviderFactory(BaseEpubModule module, Provider<FloatingProgressProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FloatingProgressObserveProvider get() {
    // Each get() fetches from providerProvider and calls the module again. This factory keeps no
    // result, so sharing depends on the upstream provider and the module.
    return provideFloatingProgressObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideFloatingProgressObserveProviderFactory create(BaseEpubModule module, Provider<FloatingProgressProvider> providerProvider) {
    return new BaseEpubModule_ProvideFloatingProgressObserveProviderFactory(module, providerProvider);
  }

  public static FloatingProgressObserveProvider provideFloatingProgressObserveProvider(BaseEpubModule instance, FloatingProgressProvider provider) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFloatingProgressObserveProvider(provider));
  }
}
