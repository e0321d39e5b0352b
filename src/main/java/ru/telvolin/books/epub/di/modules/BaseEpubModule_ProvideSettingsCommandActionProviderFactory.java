/*
 * Supplies a SettingsCommandActionProvider by taking a SettingsCommandProvider from its provider
 * and passing it to BaseEpubModule.provideSettingsCommandActionProvider, returning the result once
 * it passes a null check.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.SettingsCommandActionProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandProvider;

public final class BaseEpubModule_ProvideSettingsCommandActionProviderFactory implements Factory<SettingsCommandActionProvider> {
  private final BaseEpubModule module;

  /**
   * Is kept as a Provider, so the SettingsCommandProvider is created or looked up only when get
   * runs.
   */
  private final Provider<SettingsCommandProvider> providerProvider;

  public BaseEpubModule_ProvideSettingsCommandActionProviderFactory(BaseEpubModule module, Provider<SettingsCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsCommandActionProvider get() {
    // Each invocation repeats the lookup and the module call, so instance reuse depends entirely
    // on the provider and the module.
    return provideSettingsCommandActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideSettingsCommandActionProviderFactory create(BaseEpubModule module, Provider<SettingsCommandProvider> providerProvider) {
    return new BaseEpubModule_ProvideSettingsCommandActionProviderFactory(module, providerProvider);
  }

  public static SettingsCommandActionProvider provideSettingsCommandActionProvider(BaseEpubModule instance, SettingsCommandProvider provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsCommandActionProvider(provider));
  }
}
