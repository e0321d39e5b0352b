/*
 * Creates a BaseActionsEventProvider by handing a BaseActionsProvider to
 * BaseReaderModule.provideBaseActionsEventProvider. Construction only records the module and the
 * input provider. The input is requested from providerProvider each time get runs.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsProvider;

public final class BaseReaderModule_ProvideBaseActionsEventProviderFactory implements Factory<BaseActionsEventProvider> {
  private final BaseReaderModule module;

  private final Provider<BaseActionsProvider> providerProvider;

  public BaseReaderModule_ProvideBaseActionsEventProviderFactory(BaseReaderModule module,
      Provider<BaseActionsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BaseActionsEventProvider get() {
    return provideBaseActionsEventProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvideBaseActionsEventProviderFactory create(
      BaseReaderModule module, Provider<BaseActionsProvider> providerProvider) {
    return new BaseReaderModule_ProvideBaseActionsEventProviderFactory(module, providerProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a BaseActionsProvider. A null
   * result from the module becomes a NullPointerException.
   */
  public static BaseActionsEventProvider provideBaseActionsEventProvider(BaseReaderModule instance,
      BaseActionsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseActionsEventProvider(provider));
  }
}
