/*
 * Wraps MultiCardModule.provideMultiCardObserveProvider so the graph can obtain a
 * MultiCardObserveProvider built from a MultiCardProvider. It takes the same input as the
 * MultiCardEventProvider factory, and like it, it stores only its inputs and does the work in
 * get().
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardProvider;

public final class MultiCardModule_ProvideMultiCardObserveProviderFactory implements Factory<MultiCardObserveProvider> {
  private final MultiCardModule module;

  /**
   * This Provider is resolved on each get() rather than at construction, and the factory keeps no
   * MultiCardProvider of its own.
   */
  private final Provider<MultiCardProvider> providerProvider;

  public MultiCardModule_ProvideMultiCardObserveProviderFactory(MultiCardModule module,
      Provider<MultiCardProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MultiCardObserveProvider get() {
    // Every call repeats the lookup and the module call, because the result is not stored in this
    // class.
    return provideMultiCardObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideMultiCardObserveProviderFactory create(MultiCardModule module,
      Provider<MultiCardProvider> providerProvider) {
    return new MultiCardModule_ProvideMultiCardObserveProviderFactory(module, providerProvider);
  }

  public static MultiCardObserveProvider provideMultiCardObserveProvider(MultiCardModule instance,
      MultiCardProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // caller always gets a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardObserveProvider(provider));
  }
}
