/*
 * Supplies a LifeCycleObserveProvider by passing a LifeCycleProvider, fetched through its
 * Provider, into MultiCardModule.provideLifeCycleObserveProvider on every request.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleProvider;

public final class MultiCardModule_ProvideLifeCycleObserveProviderFactory implements Factory<LifeCycleObserveProvider> {
  private final MultiCardModule module;

  /**
   * Kept as a Provider, so no LifeCycleProvider is resolved when this factory is created. A fresh
   * lookup happens each time get() runs.
   */
  private final Provider<LifeCycleProvider> providerProvider;

  public MultiCardModule_ProvideLifeCycleObserveProviderFactory(MultiCardModule module, Provider<LifeCycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifeCycleObserveProvider get() {
    return provideLifeCycleObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideLifeCycleObserveProviderFactory create(MultiCardModule module, Provider<LifeCycleProvider> providerProvider) {
    return new MultiCardModule_ProvideLifeCycleObserveProviderFactory(module, providerProvider);
  }

  /**
   * Same path that get() takes, open to callers that already have a LifeCycleProvider.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static LifeCycleObserveProvider provideLifeCycleObserveProvider(MultiCardModule instance, LifeCycleProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleObserveProvider(provider));
  }
}
