/*
 * Supplies a MenuStateEventProvider built from a MenuStateProvider. get() reads the
 * MenuStateProvider from providerProvider and passes it to
 * BaseEpubModule.provideMenuStateEventProvider through the static helper below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider;

public final class BaseEpubModule_ProvideMenuStateEventProviderFactory implements Factory<MenuStateEventProvider> {
  private final BaseEpubModule module;

  private final Provider<MenuStateProvider> providerProvider;

  public BaseEpubModule_ProvideMenuStateEventProviderFactory(BaseEpubModule module, Provider<MenuStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MenuStateEventProvider get() {
    // The provider lookup and the module call both repeat on each get(), since this class holds no
    // result.
    return provideMenuStateEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideMenuStateEventProviderFactory create(BaseEpubModule module, Provider<MenuStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideMenuStateEventProviderFactory(module, providerProvider);
  }

  public static MenuStateEventProvider provideMenuStateEventProvider(BaseEpubModule instance, MenuStateProvider provider) {
    // Callable directly when a module and a MenuStateProvider are at hand. A null module result
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuStateEventProvider(provider));
  }
}
