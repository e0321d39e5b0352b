/*
 * Yields a CurrentPositionEventProvider by resolving a CurrentPositionProvider and passing it to
 * the module's providerCurrentPositionEventProvider method. The constructor and create only store
 * the module and the Provider, so building the result happens in get.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CurrentPositionEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionProvider;

public final class BaseEpubModule_ProviderCurrentPositionEventProviderFactory implements Factory<CurrentPositionEventProvider> {
  private final BaseEpubModule module;

  private final Provider<CurrentPositionProvider> providerProvider;

  public BaseEpubModule_ProviderCurrentPositionEventProviderFactory(BaseEpubModule module, Provider<CurrentPositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentPositionEventProvider get() {
    // The CurrentPositionProvider is fetched on every call, so whether callers see one shared
    // object depends on how that Provider is scoped.
    return providerCurrentPositionEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderCurrentPositionEventProviderFactory create(BaseEpubModule module, Provider<CurrentPositionProvider> providerProvider) {
    return new BaseEpubModule_ProviderCurrentPositionEventProviderFactory(module, providerProvider);
  }

  /**
   * Throws a NullPointerException if the module yields null.
   */
  public static CurrentPositionEventProvider providerCurrentPositionEventProvider(BaseEpubModule instance, CurrentPositionProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerCurrentPositionEventProvider(provider));
  }
}
