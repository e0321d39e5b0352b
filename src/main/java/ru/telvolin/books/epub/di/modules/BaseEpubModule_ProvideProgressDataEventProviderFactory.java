/*
 * Supplies ProgressDataEventProvider by resolving a ProgressDataProvider on request and delegating
 * to BaseEpubModule.provideProgressDataEventProvider, with a null check on the returned value.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.ProgressDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataProvider;

public final class BaseEpubModule_ProvideProgressDataEventProviderFactory implements Factory<ProgressDataEventProvider> {
  private final BaseEpubModule module;

  /**
   * Is kept as a Provider so that ProgressDataProvider creation is deferred until get runs.
   */
  private final Provider<ProgressDataProvider> providerProvider;

  public BaseEpubModule_ProvideProgressDataEventProviderFactory(BaseEpubModule module, Provider<ProgressDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProgressDataEventProvider get() {
    // Called for each injection request. It repeats the lookup and the module call every time.
    return provideProgressDataEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideProgressDataEventProviderFactory create(BaseEpubModule module, Provider<ProgressDataProvider> providerProvider) {
    return new BaseEpubModule_ProvideProgressDataEventProviderFactory(module, providerProvider);
  }

  public static ProgressDataEventProvider provideProgressDataEventProvider(BaseEpubModule instance, ProgressDataProvider provider) {
    // Throws NullPointerException if the module returns null. Any other value is passed through.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressDataEventProvider(provider));
  }
}
