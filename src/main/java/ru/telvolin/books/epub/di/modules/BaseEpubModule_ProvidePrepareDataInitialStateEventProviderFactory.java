/*
 * Creates a PrepareDataInitialStateEventProvider for injection by taking a
 * PrepareDataInitialStateProvider from its provider and passing it through
 * BaseEpubModule.providePrepareDataInitialStateEventProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateProvider;

public final class BaseEpubModule_ProvidePrepareDataInitialStateEventProviderFactory implements Factory<PrepareDataInitialStateEventProvider> {
  private final BaseEpubModule module;

  /**
   * Is held as a Provider rather than a value, so the PrepareDataInitialStateProvider is not built
   * until get is first called.
   */
  private final Provider<PrepareDataInitialStateProvider> providerProvider;

  public BaseEpubModule_ProvidePrepareDataInitialStateEventProviderFactory(BaseEpubModule module, Provider<PrepareDataInitialStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PrepareDataInitialStateEventProvider get() {
    // Every invocation re-resolves the dependency and repeats the module call. This factory does
    // no caching of its own.
    return providePrepareDataInitialStateEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePrepareDataInitialStateEventProviderFactory create(BaseEpubModule module, Provider<PrepareDataInitialStateProvider> providerProvider) {
    return new BaseEpubModule_ProvidePrepareDataInitialStateEventProviderFactory(module, providerProvider);
  }

  public static PrepareDataInitialStateEventProvider providePrepareDataInitialStateEventProvider(BaseEpubModule instance, PrepareDataInitialStateProvider provider) {
    // Throws NullPointerException if the module returns null, and otherwise returns its value
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePrepareDataInitialStateEventProvider(provider));
  }
}
