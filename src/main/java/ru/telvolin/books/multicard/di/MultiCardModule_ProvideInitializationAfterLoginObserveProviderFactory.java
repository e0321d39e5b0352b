/*
 * Supplies an InitializationAfterLoginObserveProvider by calling
 * MultiCardModule.provideInitializationAfterLoginObserveProvider with an
 * InitializationAfterLoginProvider obtained from its Provider per request.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginProvider;

/**
 * Its two final fields are fixed at construction, so each instance always pairs one module object
 * with one upstream Provider of InitializationAfterLoginProvider.
 */
public final class MultiCardModule_ProvideInitializationAfterLoginObserveProviderFactory implements Factory<InitializationAfterLoginObserveProvider> {
  private final MultiCardModule module;

  private final Provider<InitializationAfterLoginProvider> providerProvider;

  public MultiCardModule_ProvideInitializationAfterLoginObserveProviderFactory(MultiCardModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InitializationAfterLoginObserveProvider get() {
    // Resolves the upstream instance and calls the module on every request. Nothing is memoized
    // here, so repeated calls repeat both steps.
    return provideInitializationAfterLoginObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideInitializationAfterLoginObserveProviderFactory create(MultiCardModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    return new MultiCardModule_ProvideInitializationAfterLoginObserveProviderFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * injected InitializationAfterLoginObserveProvider values are never null.
   */
  public static InitializationAfterLoginObserveProvider provideInitializationAfterLoginObserveProvider(MultiCardModule instance, InitializationAfterLoginProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationAfterLoginObserveProvider(provider));
  }
}
