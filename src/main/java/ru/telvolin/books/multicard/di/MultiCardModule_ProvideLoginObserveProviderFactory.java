/*
 * Turns a LoginProvider into a LoginObserveProvider through
 * MultiCardModule.provideLoginObserveProvider. The LoginEventProvider factory beside it takes the
 * same input type but asks the module for the other result type.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginProvider;

public final class MultiCardModule_ProvideLoginObserveProviderFactory implements Factory<LoginObserveProvider> {
  private final MultiCardModule module;

  /**
   * This Provider is queried on each get() call, and the LoginProvider it returns is passed
   * straight to the module without being stored.
   */
  private final Provider<LoginProvider> providerProvider;

  public MultiCardModule_ProvideLoginObserveProviderFactory(MultiCardModule module,
      Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginObserveProvider get() {
    return provideLoginObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideLoginObserveProviderFactory create(MultiCardModule module,
      Provider<LoginProvider> providerProvider) {
    return new MultiCardModule_ProvideLoginObserveProviderFactory(module, providerProvider);
  }

  public static LoginObserveProvider provideLoginObserveProvider(MultiCardModule instance,
      LoginProvider provider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null reach the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginObserveProvider(provider));
  }
}
