/*
 * Provides a SettingsEventProvider by resolving a SettingsProvider on each request and passing it
 * to BaseEpubModule.provideSettingsStateEventProvider, with a null check on the result.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.SettingsEventProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsProvider;

public final class BaseEpubModule_ProvideSettingsStateEventProviderFactory implements Factory<SettingsEventProvider> {
  private final BaseEpubModule module;

  /**
   * Is kept as a Provider, so the SettingsProvider is not resolved until get runs.
   */
  private final Provider<SettingsProvider> providerProvider;

  public BaseEpubModule_ProvideSettingsStateEventProviderFactory(BaseEpubModule module, Provider<SettingsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsEventProvider get() {
    // Every call repeats both the lookup and the module call. No instance is retained between
    // calls.
    return provideSettingsStateEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideSettingsStateEventProviderFactory create(BaseEpubModule module, Provider<SettingsProvider> providerProvider) {
    return new BaseEpubModule_ProvideSettingsStateEventProviderFactory(module, providerProvider);
  }

  public static SettingsEventProvider provideSettingsStateEventProvider(BaseEpubModule instance, SettingsProvider provider) {
    // Can be called directly with a resolved SettingsProvider. Throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStateEventProvider(provider));
  }
}
