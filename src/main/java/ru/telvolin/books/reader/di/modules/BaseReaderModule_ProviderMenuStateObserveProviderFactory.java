/*
 * Supplies a MenuStateObserveProvider. get resolves a MenuStateProvider through its Provider and
 * hands it to the stored module's providerMenuStateObserveProvider, checking the answer for null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.MenuStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider;

public final class BaseReaderModule_ProviderMenuStateObserveProviderFactory implements Factory<MenuStateObserveProvider> {
  private final BaseReaderModule module;

  private final Provider<MenuStateProvider> providerProvider;

  public BaseReaderModule_ProviderMenuStateObserveProviderFactory(BaseReaderModule module, Provider<MenuStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call repeats the Provider lookup and the module call. Whether instances are shared
   * depends on the Provider and the module, not on this class.
   */
  @Override
  public MenuStateObserveProvider get() {
    return providerMenuStateObserveProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProviderMenuStateObserveProviderFactory create(BaseReaderModule module, Provider<MenuStateProvider> providerProvider) {
    return new BaseReaderModule_ProviderMenuStateObserveProviderFactory(module, providerProvider);
  }

  /**
   * A static entry that skips the factory instance. The module runs first, and a null result then
   * throws a NullPointerException.
   */
  public static MenuStateObserveProvider providerMenuStateObserveProvider(BaseReaderModule instance, MenuStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerMenuStateObserveProvider(provider));
  }
}
