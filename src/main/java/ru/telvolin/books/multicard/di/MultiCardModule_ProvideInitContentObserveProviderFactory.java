/*
 * Yields an InitContentObserveProvider from an InitContentProvider through
 * MultiCardModule.provideInitContentObserveProvider, resolving the input each time one is
 * requested.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentProvider;

public final class MultiCardModule_ProvideInitContentObserveProviderFactory implements Factory<InitContentObserveProvider> {
  private final MultiCardModule module;

  private final Provider<InitContentProvider> providerProvider;

  public MultiCardModule_ProvideInitContentObserveProviderFactory(MultiCardModule module, Provider<InitContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InitContentObserveProvider get() {
    // No result is kept on this factory, so each call means one upstream lookup and one module
    // call.
    return provideInitContentObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideInitContentObserveProviderFactory create(MultiCardModule module, Provider<InitContentProvider> providerProvider) {
    return new MultiCardModule_ProvideInitContentObserveProviderFactory(module, providerProvider);
  }

  /**
   * Guards the module's return value with checkNotNullFromProvides, which throws a
   * NullPointerException on null instead of letting null reach a consumer of
   * InitContentObserveProvider.
   */
  public static InitContentObserveProvider provideInitContentObserveProvider(MultiCardModule instance, InitContentProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitContentObserveProvider(provider));
  }
}
