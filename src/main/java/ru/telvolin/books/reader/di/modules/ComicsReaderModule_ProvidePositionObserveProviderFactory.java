/*
 * Turns a PositionProvider into the PositionObserveProvider binding by calling
 * ComicsReaderModule.providePositionObserveProvider. The flow is create, then get, then the
 * null-checked static method. Whether this factory and the position-event factory receive the same
 * PositionProvider object depends on how that type is bound.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider;

public final class ComicsReaderModule_ProvidePositionObserveProviderFactory implements Factory<PositionObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<PositionProvider> providerProvider;

  public ComicsReaderModule_ProvidePositionObserveProviderFactory(ComicsReaderModule module,
      Provider<PositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Resolves the input and builds a result on each call, keeping nothing between calls.
   */
  @Override
  public PositionObserveProvider get() {
    return providePositionObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvidePositionObserveProviderFactory create(
      ComicsReaderModule module, Provider<PositionProvider> providerProvider) {
    return new ComicsReaderModule_ProvidePositionObserveProviderFactory(module, providerProvider);
  }

  /**
   * Routes the module's return value through checkNotNullFromProvides, so a null result becomes a
   * NullPointerException.
   */
  public static PositionObserveProvider providePositionObserveProvider(ComicsReaderModule module,
      PositionProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.providePositionObserveProvider(provider));
  }
}
