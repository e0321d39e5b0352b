/*
 * Wraps MultiCardModule.provideMultiCardEventProvider so the graph can obtain a
 * MultiCardEventProvider built from a MultiCardProvider. The factory stores the module and the
 * Provider, and each get() resolves the MultiCardProvider and calls the module again.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardProvider;

public final class MultiCardModule_ProvideMultiCardEventProviderFactory implements Factory<MultiCardEventProvider> {
  private final MultiCardModule module;

  /**
   * This Provider is queried once per get() call, and the MultiCardProvider it returns is handed
   * on without being kept.
   */
  private final Provider<MultiCardProvider> providerProvider;

  public MultiCardModule_ProvideMultiCardEventProviderFactory(MultiCardModule module,
      Provider<MultiCardProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MultiCardEventProvider get() {
    // There is no caching here, so two get() calls mean two module calls.
    return provideMultiCardEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideMultiCardEventProviderFactory create(MultiCardModule module,
      Provider<MultiCardProvider> providerProvider) {
    return new MultiCardModule_ProvideMultiCardEventProviderFactory(module, providerProvider);
  }

  public static MultiCardEventProvider provideMultiCardEventProvider(MultiCardModule instance,
      MultiCardProvider provider) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardEventProvider(provider));
  }
}
