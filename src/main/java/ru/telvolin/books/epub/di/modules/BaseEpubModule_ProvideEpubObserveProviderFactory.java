/*
 * Supplies an EpubObserveProvider from the same EpubProvider input type that the
 * EpubActionProvider factory uses, via BaseEpubModule.provideEpubObserveProvider. get() resolves
 * the input and delegates to the static method.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubProvider;

public final class BaseEpubModule_ProvideEpubObserveProviderFactory implements Factory<EpubObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Looked up on each get() rather than once at construction.
   */
  private final Provider<EpubProvider> providerProvider;

  public BaseEpubModule_ProvideEpubObserveProviderFactory(BaseEpubModule module,
      Provider<EpubProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EpubObserveProvider get() {
    return provideEpubObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideEpubObserveProviderFactory create(BaseEpubModule module,
      Provider<EpubProvider> providerProvider) {
    return new BaseEpubModule_ProvideEpubObserveProviderFactory(module, providerProvider);
  }

  public static EpubObserveProvider provideEpubObserveProvider(BaseEpubModule instance,
      EpubProvider provider) {
    // Throws NullPointerException if the module method returns null, so this binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubObserveProvider(provider));
  }
}
