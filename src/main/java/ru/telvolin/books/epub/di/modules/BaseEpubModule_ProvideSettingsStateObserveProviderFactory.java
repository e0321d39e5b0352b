/*
 * Produces a SettingsObserveProvider from a SettingsProvider fetched on demand by delegating to
 * BaseEpubModule.provideSettingsStateObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsProvider;

public final class BaseEpubModule_ProvideSettingsStateObserveProviderFactory implements Factory<SettingsObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the SettingsEventProvider factory, so both derived providers
   * can sit over one SettingsProvider when the graph supplies a single instance.
   */
  private final Provider<SettingsProvider> providerProvider;

  public BaseEpubModule_ProvideSettingsStateObserveProviderFactory(BaseEpubModule module, Provider<SettingsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsObserveProvider get() {
    // Each get resolves the dependency anew and calls the module again. This factory stores
    // nothing.
    return provideSettingsStateObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideSettingsStateObserveProviderFactory create(BaseEpubModule module, Provider<SettingsProvider> providerProvider) {
    return new BaseEpubModule_ProvideSettingsStateObserveProviderFactory(module, providerProvider);
  }

  public static SettingsObserveProvider provideSettingsStateObserveProvider(BaseEpubModule instance, SettingsProvider provider) {
    // Throws NullPointerException if the module method returns null, and otherwise returns its
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStateObserveProvider(provider));
  }
}
