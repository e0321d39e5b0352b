/*
 * Creates a LifeCycleActionProvider from a LifeCycleProvider through
 * MultiCardModule.provideLifeCycleActionProvider, looking up the LifeCycleProvider each time one
 * is requested.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleProvider;

public final class MultiCardModule_ProvideLifeCycleActionProviderFactory implements Factory<LifeCycleActionProvider> {
  private final MultiCardModule module;

  private final Provider<LifeCycleProvider> providerProvider;

  public MultiCardModule_ProvideLifeCycleActionProviderFactory(MultiCardModule module, Provider<LifeCycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifeCycleActionProvider get() {
    // Two calls here mean two upstream lookups and two module calls. If one
    // LifeCycleActionProvider should be shared, that has to come from the module or from how this
    // factory is wrapped.
    return provideLifeCycleActionProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideLifeCycleActionProviderFactory create(MultiCardModule module, Provider<LifeCycleProvider> providerProvider) {
    return new MultiCardModule_ProvideLifeCycleActionProviderFactory(module, providerProvider);
  }

  /**
   * Rejects a null module result with a NullPointerException via checkNotNullFromProvides, so
   * injection fails at this point rather than passing null along.
   */
  public static LifeCycleActionProvider provideLifeCycleActionProvider(MultiCardModule instance, LifeCycleProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleActionProvider(provider));
  }
}
