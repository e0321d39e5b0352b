/*
 * Derives a BaseSettingsObserveProvider from a BaseSettingsProvider via
 * BaseReaderModule.provideBaseSettingsObserveProvider. get resolves providerProvider each time, so
 * this factory itself keeps no instance between calls. Any sharing comes from the provider binding
 * or the module method.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider;

public final class BaseReaderModule_ProvideBaseSettingsObserveProviderFactory implements Factory<BaseSettingsObserveProvider> {
  private final BaseReaderModule module;

  private final Provider<BaseSettingsProvider> providerProvider;

  public BaseReaderModule_ProvideBaseSettingsObserveProviderFactory(BaseReaderModule module,
      Provider<BaseSettingsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BaseSettingsObserveProvider get() {
    return provideBaseSettingsObserveProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvideBaseSettingsObserveProviderFactory create(
      BaseReaderModule module, Provider<BaseSettingsProvider> providerProvider) {
    return new BaseReaderModule_ProvideBaseSettingsObserveProviderFactory(module, providerProvider);
  }

  /**
   * The module's result passes through a null check, and a null result throws a
   * NullPointerException instead of being returned.
   */
  public static BaseSettingsObserveProvider provideBaseSettingsObserveProvider(
      BaseReaderModule instance, BaseSettingsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseSettingsObserveProvider(provider));
  }
}
