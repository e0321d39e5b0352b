/*
 * Derives a BaseSettingsEventProvider from a BaseSettingsProvider via
 * BaseReaderModule.provideBaseSettingsEventProvider. The BaseSettingsObserveProvider factory takes
 * the same input type. Both factories only store their module and provider, and both resolve the
 * provider on every get.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider;

public final class BaseReaderModule_ProvideBaseSettingsEventProviderFactory implements Factory<BaseSettingsEventProvider> {
  private final BaseReaderModule module;

  private final Provider<BaseSettingsProvider> providerProvider;

  public BaseReaderModule_ProvideBaseSettingsEventProviderFactory(BaseReaderModule module,
      Provider<BaseSettingsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BaseSettingsEventProvider get() {
    return provideBaseSettingsEventProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvideBaseSettingsEventProviderFactory create(
      BaseReaderModule module, Provider<BaseSettingsProvider> providerProvider) {
    return new BaseReaderModule_ProvideBaseSettingsEventProviderFactory(module, providerProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException, so get never yields null.
   */
  public static BaseSettingsEventProvider provideBaseSettingsEventProvider(BaseReaderModule instance,
      BaseSettingsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseSettingsEventProvider(provider));
  }
}
