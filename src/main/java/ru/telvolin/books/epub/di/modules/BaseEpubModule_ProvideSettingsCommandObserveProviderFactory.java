/*
 * Creates SettingsCommandObserveProvider instances by resolving a SettingsCommandProvider at
 * request time and delegating to BaseEpubModule.provideSettingsCommandObserveProvider.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.SettingsCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandProvider;

public final class BaseEpubModule_ProvideSettingsCommandObserveProviderFactory implements Factory<SettingsCommandObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Has the same dependency type as the SettingsCommandActionProvider factory, so both derived
   * providers can share one SettingsCommandProvider when the graph hands them the same instance.
   */
  private final Provider<SettingsCommandProvider> providerProvider;

  public BaseEpubModule_ProvideSettingsCommandObserveProviderFactory(BaseEpubModule module, Provider<SettingsCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsCommandObserveProvider get() {
    // No result is stored. Every get calls the module method again with a freshly resolved
    // dependency.
    return provideSettingsCommandObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideSettingsCommandObserveProviderFactory create(BaseEpubModule module, Provider<SettingsCommandProvider> providerProvider) {
    return new BaseEpubModule_ProvideSettingsCommandObserveProviderFactory(module, providerProvider);
  }

  public static SettingsCommandObserveProvider provideSettingsCommandObserveProvider(BaseEpubModule instance, SettingsCommandProvider provider) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsCommandObserveProvider(provider));
  }
}
