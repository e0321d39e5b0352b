/*
 * Builds a FloatingProgressActionProvider from a FloatingProgressProvider. On each get(), the
 * FloatingProgressProvider is read from providerProvider and sent through the static
 * provideFloatingProgressActionProvider to the BaseEpubModule method of that name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.FloatingProgressActionProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressProvider;

public final class BaseEpubModule_ProvideFloatingProgressActionProviderFactory implements Factory<FloatingProgressActionProvider> {
  private final BaseEpubModule module;

  private final Provider<FloatingProgressProvider> providerProvider;

  /**
   * Stores both arguments as given without checking them. A null shows up as a
   * NullPointerException only when get() runs.
   */
  public BaseEpubModule_ProvideFloatingProgressActionProviderFactory(BaseEpubModule module, Provider<FloatingProgressProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FloatingProgressActionProvider get() {
    // Nothing is cached, so two calls mean two provider lookups and two module calls.
    return provideFloatingProgressActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideFloatingProgressActionProviderFactory create(BaseEpubModule module, Provider<FloatingProgressProvider> providerProvider) {
    return new BaseEpubModule_ProvideFloatingProgressActionProviderFactory(module, providerProvider);
  }

  public static FloatingProgressActionProvider provideFloatingProgressActionProvider(BaseEpubModule instance, FloatingProgressProvider provider) {
    // A null returned by the module is not passed on; checkNotNullFromProvides throws
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideFloatingProgressActionProvider(provider));
  }
}
