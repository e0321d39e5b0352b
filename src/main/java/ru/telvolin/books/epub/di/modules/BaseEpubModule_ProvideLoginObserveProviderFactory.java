/*
 * Supplies a LoginObserveProvider made from a LoginProvider. The LoginProvider comes from
 * providerProvider at each get() and goes through the static provideLoginObserveProvider to
 * BaseEpubModule.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginProvider;

public final class BaseEpubModule_ProvideLoginObserveProviderFactory implements Factory<LoginObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<LoginProvider> providerProvider;

  public BaseEpubModule_ProvideLoginObserveProviderFactory(BaseEpubModule module, Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginObserveProvider get() {
    // There is no memoisation. Each get() fetches from providerProvider and calls the module
    // again.
    return provideLoginObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideLoginObserveProviderFactory create(BaseEpubModule module, Provider<LoginProvider> providerProvider) {
    return new BaseEpubModule_ProvideLoginObserveProviderFactory(module, providerProvider);
  }

  public static LoginObserveProvider provideLoginObserveProvider(BaseEpubModule instance, LoginProvider provider) {
    // The module's result is returned only if non-null; a null leads to NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginObserveProvider(provider));
  }
}
