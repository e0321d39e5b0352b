/*
 * Provides a KionObserveProvider by applying MultiCardModule.provideKionObserveProvider to a
 * KionProvider drawn from the injected Provider at request time.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionProvider;

public final class MultiCardModule_ProvideKionObserveProviderFactory implements Factory<KionObserveProvider> {
  private final MultiCardModule module;

  /**
   * Read only inside get(), so constructing this factory or calling create() never resolves a
   * KionProvider.
   */
  private final Provider<KionProvider> providerProvider;

  public MultiCardModule_ProvideKionObserveProviderFactory(MultiCardModule module, Provider<KionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public KionObserveProvider get() {
    return provideKionObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideKionObserveProviderFactory create(MultiCardModule module, Provider<KionProvider> providerProvider) {
    return new MultiCardModule_ProvideKionObserveProviderFactory(module, providerProvider);
  }

  /**
   * Callable directly with a KionProvider as well as through get(). checkNotNullFromProvides
   * throws a NullPointerException when the module returns null, so consumers never see a null
   * KionObserveProvider.
   */
  public static KionObserveProvider provideKionObserveProvider(MultiCardModule instance, KionProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideKionObserveProvider(provider));
  }
}
