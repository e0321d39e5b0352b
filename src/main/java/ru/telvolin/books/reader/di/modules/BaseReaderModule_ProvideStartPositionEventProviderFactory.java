/*
 * Produces a StartPositionEventProvider for injection. get fetches a StartPositionProvider from
 * the held Provider and passes it, with the stored module, to provideStartPositionEventProvider,
 * which rejects a null result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.StartPositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionProvider;

public final class BaseReaderModule_ProvideStartPositionEventProviderFactory implements Factory<StartPositionEventProvider> {
  private final BaseReaderModule module;

  private final Provider<StartPositionProvider> providerProvider;

  /**
   * Only assigns the two references. Neither is validated here, so a null is only found when get
   * uses it.
   */
  public BaseReaderModule_ProvideStartPositionEventProviderFactory(BaseReaderModule module, Provider<StartPositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StartPositionEventProvider get() {
    return provideStartPositionEventProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvideStartPositionEventProviderFactory create(BaseReaderModule module, Provider<StartPositionProvider> providerProvider) {
    return new BaseReaderModule_ProvideStartPositionEventProviderFactory(module, providerProvider);
  }

  /**
   * The StartPositionProvider argument is already resolved when this runs.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static StartPositionEventProvider provideStartPositionEventProvider(BaseReaderModule instance, StartPositionProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartPositionEventProvider(provider));
  }
}
