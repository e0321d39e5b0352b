/*
 * Produces a MultiCardAdditionalDataObserveProvider from a MultiCardAdditionalDataProvider by way
 * of MultiCardModule.provideMultiCardAdditionalDataObserveProvider. The factory beside it takes
 * the same input type and asks the module for the event-side type instead. The constructor stores
 * only its inputs, and get() performs the lookup and the module call.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataProvider;

public final class MultiCardModule_ProvideMultiCardAdditionalDataObserveProviderFactory implements Factory<MultiCardAdditionalDataObserveProvider> {
  private final MultiCardModule module;

  /**
   * This Provider is resolved anew on every get(), and no MultiCardAdditionalDataProvider is
   * cached in this class.
   */
  private final Provider<MultiCardAdditionalDataProvider> providerProvider;

  public MultiCardModule_ProvideMultiCardAdditionalDataObserveProviderFactory(MultiCardModule module,
      Provider<MultiCardAdditionalDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MultiCardAdditionalDataObserveProvider get() {
    // The lookup happens before the module call, so an exception from the Provider means the
    // module method is never reached.
    return provideMultiCardAdditionalDataObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideMultiCardAdditionalDataObserveProviderFactory create(
      MultiCardModule module, Provider<MultiCardAdditionalDataProvider> providerProvider) {
    return new MultiCardModule_ProvideMultiCardAdditionalDataObserveProviderFactory(module, providerProvider);
  }

  public static MultiCardAdditionalDataObserveProvider provideMultiCardAdditionalDataObserveProvider(
      MultiCardModule instance, MultiCardAdditionalDataProvider provider) {
    // When the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardAdditionalDataObserveProvider(provider));
  }
}
