/*
 * Creates a MenuStateObserveProvider from a MenuStateProvider through
 * BaseEpubModule.provideMenuStateObserverProvider. get() fetches the MenuStateProvider from
 * providerProvider first and then defers to the static method of that name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider;

public final class BaseEpubModule_ProvideMenuStateObserverProviderFactory implements Factory<MenuStateObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<MenuStateProvider> providerProvider;

  public BaseEpubModule_ProvideMenuStateObserverProviderFactory(BaseEpubModule module, Provider<MenuStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MenuStateObserveProvider get() {
    // Nothing is cached: each invocation performs a fresh provider lookup and a fresh module call.
    return provideMenuStateObserverProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideMenuStateObserverProviderFactory create(BaseEpubModule module, Provider<MenuStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideMenuStateObserverProviderFactory(module, providerProvider);
  }

  public static MenuStateObserveProvider provideMenuStateObserverProvider(BaseEpubModule instance, MenuStateProvider provider) {
    // Enforces a non-null result. If the module returns null, a NullPointerException is thrown
    // instead of a value being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuStateObserverProvider(provider));
  }
}
