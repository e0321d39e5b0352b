/*
 * Produces a StartPositionObserveProvider. Each get takes a StartPositionProvider from its
 * Provider and hands it to BaseReaderModule.provideStartPositionObserveProvider, then checks that
 * the module returned a non-null value.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.StartPositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionProvider;

public final class BaseReaderModule_ProvideStartPositionObserveProviderFactory implements Factory<StartPositionObserveProvider> {
  private final BaseReaderModule module;

  private final Provider<StartPositionProvider> providerProvider;

  public BaseReaderModule_ProvideStartPositionObserveProviderFactory(BaseReaderModule module, Provider<StartPositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Nothing is remembered between calls. The Provider lookup and the module call both repeat each
   * time.
   */
  @Override
  public StartPositionObserveProvider get() {
    return provideStartPositionObserveProvider(module, providerProvider.get());
  }

  /**
   * Same as the constructor. The static form is the one that takes the module and the Provider
   * together in a single call.
   */
  public static BaseReaderModule_ProvideStartPositionObserveProviderFactory create(BaseReaderModule module, Provider<StartPositionProvider> providerProvider) {
    return new BaseReaderModule_ProvideStartPositionObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static path into the module. A null return throws a NullPointerException instead of reaching
   * the injection site.
   */
  public static StartPositionObserveProvider provideStartPositionObserveProvider(BaseReaderModule instance, StartPositionProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartPositionObserveProvider(provider));
  }
}
