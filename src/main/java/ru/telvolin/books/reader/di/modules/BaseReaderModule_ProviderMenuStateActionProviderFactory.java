/*
 * Supplies a MenuStateActionProvider from a MenuStateProvider. get takes the MenuStateProvider
 * from its Provider and passes it to BaseReaderModule.providerMenuStateActionProvider, whose
 * result must not be null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.MenuStateActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider;

public final class BaseReaderModule_ProviderMenuStateActionProviderFactory implements Factory<MenuStateActionProvider> {
  private final BaseReaderModule module;

  private final Provider<MenuStateProvider> providerProvider;

  /**
   * Stores the module and the Provider without checking either. Construction never triggers a
   * lookup.
   */
  public BaseReaderModule_ProviderMenuStateActionProviderFactory(BaseReaderModule module, Provider<MenuStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MenuStateActionProvider get() {
    return providerMenuStateActionProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProviderMenuStateActionProviderFactory create(BaseReaderModule module, Provider<MenuStateProvider> providerProvider) {
    return new BaseReaderModule_ProviderMenuStateActionProviderFactory(module, providerProvider);
  }

  /**
   * The static name mirrors the module method providerMenuStateActionProvider. A null result
   * throws a NullPointerException.
   */
  public static MenuStateActionProvider providerMenuStateActionProvider(BaseReaderModule instance, MenuStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerMenuStateActionProvider(provider));
  }
}
