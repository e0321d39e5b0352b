/*
 * Supplies a PositionEventProvider to a Dagger graph. It resolves a PositionProvider and passes it
 * to ComicsReaderModule.providePositionActionProvider. create builds the factory, get resolves the
 * input and delegates to the static method, and that method rejects a null result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider;

public final class ComicsReaderModule_ProvidePositionActionProviderFactory implements Factory<PositionEventProvider> {
  private final ComicsReaderModule module;

  /**
   * Asked on every get, so each result is built from whatever PositionProvider this provider
   * yields at that moment.
   */
  private final Provider<PositionProvider> providerProvider;

  public ComicsReaderModule_ProvidePositionActionProviderFactory(ComicsReaderModule module,
      Provider<PositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PositionEventProvider get() {
    return providePositionActionProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvidePositionActionProviderFactory create(
      ComicsReaderModule module, Provider<PositionProvider> providerProvider) {
    return new ComicsReaderModule_ProvidePositionActionProviderFactory(module, providerProvider);
  }

  /**
   * Works with an already-resolved PositionProvider and throws NullPointerException if the module
   * returns null.
   */
  public static PositionEventProvider providePositionActionProvider(ComicsReaderModule module,
      PositionProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.providePositionActionProvider(provider));
  }
}
