/*
 * Yields a PrepareDataInitialStateObserveProvider by feeding a PrepareDataInitialStateProvider,
 * resolved when requested, into BaseEpubModule.providePrepareDataInitialStateObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateProvider;

public final class BaseEpubModule_ProvidePrepareDataInitialStateObserveProviderFactory implements Factory<PrepareDataInitialStateObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the PrepareDataInitialStateEventProvider factory, so the two
   * derived providers can be built over one shared PrepareDataInitialStateProvider.
   */
  private final Provider<PrepareDataInitialStateProvider> providerProvider;

  public BaseEpubModule_ProvidePrepareDataInitialStateObserveProviderFactory(BaseEpubModule module, Provider<PrepareDataInitialStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PrepareDataInitialStateObserveProvider get() {
    // Resolves the dependency and calls the module afresh on each get, so the result is only as
    // shared as the module and provider make it.
    return providePrepareDataInitialStateObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePrepareDataInitialStateObserveProviderFactory create(BaseEpubModule module, Provider<PrepareDataInitialStateProvider> providerProvider) {
    return new BaseEpubModule_ProvidePrepareDataInitialStateObserveProviderFactory(module, providerProvider);
  }

  public static PrepareDataInitialStateObserveProvider providePrepareDataInitialStateObserveProvider(BaseEpubModule instance, PrepareDataInitialStateProvider provider) {
    // A null from the module is reported as NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePrepareDataInitialStateObserveProvider(provider));
  }
}
